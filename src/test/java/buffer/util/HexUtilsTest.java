/*
 * Checks hexDigitValue on digits, on both letter cases and on a non-hex character, and checks
 * segmentIndexOf on a two-segment byte string.
 */
package buffer.util;

import static org.junit.Assert.*;

import okio.SegmentedByteString;
import org.junit.Test;

public class HexUtilsTest {

    @Test
    public void hexDigitValues() {
        assertEquals(0, HexUtils.hexDigitValue('0'));
        assertEquals(9, HexUtils.hexDigitValue('9'));
        assertEquals(10, HexUtils.hexDigitValue('a'));
        assertEquals(15, HexUtils.hexDigitValue('F'));
        try {
            HexUtils.hexDigitValue('g');
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Unexpected hex digit: g", e.getMessage());
        }
    }

    @Test
    public void segmentIndexOfFindsTheSegmentHoldingAByte() {
        // The directory holds cumulative ends 3 and 7, then each segment's start offsets 0 and 0,
        // so bytes 0 to 2 lie in segment 0 and bytes 3 to 6 in segment 1.
        SegmentedByteString bytes = new SegmentedByteString(new byte[][] {new byte[3], new byte[4]}, new int[] {3, 7, 0, 0});
        assertEquals(0, HexUtils.segmentIndexOf(bytes, 0)); // miss before the first end
        assertEquals(0, HexUtils.segmentIndexOf(bytes, 2)); // hit: last byte of segment 0
        assertEquals(1, HexUtils.segmentIndexOf(bytes, 4)); // miss between ends
        assertEquals(1, HexUtils.segmentIndexOf(bytes, 6)); // hit
    }
}
