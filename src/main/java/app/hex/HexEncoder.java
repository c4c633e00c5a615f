/*
 * Converts the first length bytes of data into hex output, two bytes per input byte, using a
 * 16-entry alphabet read from the shared encoder pool, and wraps any failure in EncodingException.
 */
package app.hex;

import common.ByteArrayPool;

import java.io.ByteArrayOutputStream;

public abstract class HexEncoder {

    public static final ByteArrayPool encoder = new ByteArrayPool(6);

    public static byte[] encode(byte[] data, int length) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[72];
            int offset = 0;
            // Encode in chunks of at most 36 bytes (72 hex characters)
            while (length > 0) {
                int min = Math.min(36, length);
                int out = 0;
                for (int index = offset; index < offset + min; index++) {
                    byte b = data[index];
                    int next = out + 1;
                    // Masking with 255 stops a negative byte from sign-extending; byte 0xAB gives
                    // high nibble 10 and low nibble 11, so alphabet[10] then alphabet[11] are
                    // written.
                    int high = (b & 255) >>> 4;
                    byte[] alphabet = (byte[]) encoder.value;
                    buffer[out] = alphabet[high];
                    out += 2;
                    buffer[next] = alphabet[b & 15];
                }
                byteArrayOutputStream.write(buffer, 0, out);
                length -= min;
                offset += min;
            }
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            // Kind 0, with the original exception set as cause; a length beyond data.length ends
            // up here.
            EncodingException encodingException = new EncodingException("exception encoding Hex string: " + e.getMessage(), 0);
            encodingException.wrapped = e;
            throw encodingException;
        }
    }
}
