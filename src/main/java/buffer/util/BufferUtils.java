/*
 * Reads from an okio Buffer. readUtf8Line consumes one line up to a newline index the caller has
 * already found. select walks the int-array trie of an Options set across the buffer's ring of
 * segments and reports which option the bytes begin with, without consuming them. hexDigits holds
 * the lowercase hex digits as UTF-8 bytes.
 */
package buffer.util;

import java.io.EOFException;

import kotlin.text.Charsets;

import okio.Buffer;
import okio.Options;
import okio.Segment;

public abstract class BufferUtils {
    public static final byte[] hexDigits;

    public static final String readUtf8Line(Buffer source, long newline) throws EOFException {
        String line;
        // A carriage return (13) just before the line feed is dropped as well: for the bytes a, b,
        // CR, LF with newline 3 it reads "ab" and skips 2 bytes. With newline 0 no byte precedes
        // it, so an empty line is read and 1 byte is skipped.
        if (newline <= 0L || source.getByte(newline - 1L) != 13) {
            line = source.readString(newline, Charsets.UTF_8);
            source.skip(1L);
            return line;
        }
        line = source.readString(newline - 1L, Charsets.UTF_8);
        source.skip(2L);
        return line;
    }

    /**
     * Returns the matched option index, or -1 for no match. It returns -2 when selectTruncated is
     * set and the input ran out before the trie decided. An empty buffer returns at once, without
     * reading the trie.
     */
    public static int select(Buffer source, Options options, boolean selectTruncated) {
        Segment head = source.head;
        if (head == null) {
            return selectTruncated ? -2 : -1;
        }
        Segment segment = head;
        byte[] data = segment.data;
        int pos = segment.pos;
        int limit = segment.limit;
        int[] trie = options.getTrie$okio();
        int triePos = 0;
        int result = -1;
        outer:
        while (true) {
            // A negative first int marks a scan of that many literal bytes, and a non-negative one
            // a select over that many candidate bytes. The second int, unless it is -1, is an
            // option that matches if the input stops here. A negative child value is the negated
            // trie offset of the next node.
            int scanOrSelect = trie[triePos++];
            int possiblePrefixOrSelect = trie[triePos++];
            int selectChoice;
            if (possiblePrefixOrSelect != -1) result = possiblePrefixOrSelect;
            if (segment == null) break;
            if (scanOrSelect < 0) {
                int trieLimit = triePos + (scanOrSelect * -1);
                while (true) {
                    int b = data[pos++] & 255;
                    int triePos2 = triePos + 1;
                    if (b != trie[triePos]) return result;
                    boolean scanComplete = triePos2 == trieLimit;
                    if (pos == limit) {
                        segment = segment.next;
                        pos = segment.pos;
                        limit = segment.limit;
                        data = segment.data;
                        // Coming back to head means the ring is used up. That ends the walk
                        // mid-scan, but after a finished scan it carries on with segment null,
                        // which takes the truncated return at the next node.
                        if (segment == head) {
                            if (!scanComplete) break outer;
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        selectChoice = trie[triePos2];
                        break;
                    }
                    triePos = triePos2;
                }
            } else {
                int b2 = data[pos++] & 255;
                int selectLimit = triePos + scanOrSelect;
                while (true) {
                    if (triePos == selectLimit) return result;
                    if (b2 == trie[triePos]) {
                        selectChoice = trie[triePos + scanOrSelect];
                        if (pos == limit) {
                            segment = segment.next;
                            pos = segment.pos;
                            limit = segment.limit;
                            data = segment.data;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    triePos++;
                }
            }
            if (selectChoice >= 0) return selectChoice;
            triePos = -selectChoice;
        }
        return selectTruncated ? -2 : result;
    }

    static {
        hexDigits = "0123456789abcdef".getBytes(Charsets.UTF_8);
    }
}
