package buffer.util;

import okio.SegmentedByteString;

public abstract class HexUtils {
    public static final char[] hexDigitChars = "0123456789abcdef".toCharArray();

    /**
     * ':' follows '9'. 87 is 'a' minus 10 and 55 is 'A' minus 10, so 'a' and 'A' both give 10.
     */
    public static final int hexDigitValue(char toDigit) {
        if ('0' <= toDigit && toDigit < ':') return toDigit - 48;
        if ('a' <= toDigit && toDigit < 'g') return toDigit - 87;
        if ('A' <= toDigit && toDigit < 'G') return toDigit - 55;
        throw new IllegalArgumentException("Unexpected hex digit: " + toDigit);
    }

    /**
     * Binary search over the first segments.length directory entries for i + 1.
     */
    public static final int segmentIndexOf(SegmentedByteString wordBuffer, int i) {
        int search = i + 1;
        int[] array = wordBuffer.getDirectory$okio();
        int length = wordBuffer.getSegments$okio().length;
        int lo = 0;
        int hi = length - 1;
        int mid = 0;
        while (lo <= hi) {
            mid = (lo + hi) >>> 1;
            int mid_val = array[mid];
            if (mid_val < search) {
                lo = mid + 1;
            } else {
                if (mid_val <= search) {
                    break;
                }
                hi = mid - 1;
            }
        }
        // Not found: encode the insertion point as a negative value
        if (lo > hi) {
            mid = -lo - 1;
        }
        // A miss gives back lo. With directory {3, 7}, i = 4 searches 5 and returns segment 1.
        return mid >= 0 ? mid : ~mid;
    }
}
