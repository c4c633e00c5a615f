/*
 * Tests HexEncoder.encode against String.format's two lowercase digits per byte, and how a length
 * running past the array is reported.
 */
package app.hex;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class HexEncoderTest {

    @Test
    public void encodesAcrossTheChunkAndWrapsOverruns() {
        byte[] data = new byte[40];
        StringBuilder expected = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            // i*37-100 cast to byte mixes negative and positive values; for i = 0, -100 & 255 is
            // 156, which formats as "9c".
            data[i] = (byte) (i * 37 - 100);
            expected.append(String.format("%02x", data[i] & 255));
        }
        assertEquals(expected.toString(), new String(HexEncoder.encode(data, 40), StandardCharsets.US_ASCII));

        try {
            // Asking for 5 bytes from a 3-byte array must surface as an EncodingException that
            // wraps the index error and carries the fixed message prefix.
            HexEncoder.encode(new byte[3], 5);
            fail();
        } catch (EncodingException e) {
            assertTrue(e.getCause() instanceof ArrayIndexOutOfBoundsException);
            assertTrue(e.getMessage().startsWith("exception encoding Hex string: "));
        }
    }
}
