/*
 * Hex helpers: a lowercase digit table, a parser from a digit to its value, and a binary search
 * that maps a byte index to the segment of an okio SegmentedByteString.
 */
package buffer.util;

import okio.SegmentedByteString;

public abstract class HexUtils {
    public static final char[] hexDigitChars = "0123456789abcdef".toCharArray();

    /**
     * Either case is accepted; for example 'b' gives 98 - 87 = 11 and 'B' gives 66 - 55 = 11.
     */
    public static final int hexDigitValue(char digit) {
        if ('0' <= digit && digit < ':') return digit - 48;
        if ('a' <= digit && digit < 'g') return digit - 87;
        if ('A' <= digit && digit < 'G') return digit - 55;
        throw new IllegalArgumentException("Unexpected hex digit: " + digit);
    }

    public static final int segmentIndexOf(SegmentedByteString byteString, int i) {
        int search = i + 1;
        int[] array = byteString.getDirectory$okio();
        int length = byteString.getSegments$okio().length;
        int lo = 0;
        int hi = length - 1;
        int mid = 0;
        while (lo <= hi) {
            mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < search) {
                lo = mid + 1;
            } else {
                if (midVal <= search) {
                    break;
                }
                hi = mid - 1;
            }
        }
        // Not found: encode the insertion point as a negative value
        if (lo > hi) {
            mid = -lo - 1;
        }
        // A miss yields lo, the first entry above i + 1. For example, with entries 3 and 7, i = 3
        // gives 1, while i = 2 hits entry 0.
        return mid >= 0 ? mid : ~mid;
    }
}
