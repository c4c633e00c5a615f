/*
 * Tests BufferUtils line reading and option selection on okio buffers built from several segments,
 * so the cases also cover matches and line breaks that cross a segment boundary.
 */
package buffer.util;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.Segment;
import org.junit.Test;

public class BufferUtilsTest {

    /**
     * "ab" is a prefix of "abc"; select returns indices 0, 1 and 2 in this order.
     */
    private static final Options OPTIONS =
            Options.of(ByteString.encodeUtf8("abc"), ByteString.encodeUtf8("ab"), ByteString.encodeUtf8("x"));

    /** A buffer holding each part in a segment of its own. */
    private static Buffer buffer(String... parts) {
        Buffer b = new Buffer();
        for (String p : parts) {
            byte[] bytes = p.getBytes(StandardCharsets.UTF_8);
            // Wraps the array as a shared segment that is not owned, so okio will not write into
            // it.
            Segment s = new Segment(bytes, 0, bytes.length, true, false);
            if (b.head == null) {
                // A single segment links to itself, forming okio's circular list.
                b.head = s.next = s.prev = s;
            } else {
                // Pushing after the tail (head.prev) keeps the parts in order.
                b.head.prev.push(s);
            }
            // The size is set by hand because the segments were linked directly.
            b.setSize$okio(b.size() + bytes.length);
        }
        return b;
    }

    @Test
    public void readUtf8LineDropsLfAndCrLf() throws Exception {
        Buffer b = buffer("ab\ncd\r", "\n\nz");
        // The second argument is the index of the newline: 2 in "ab\n".
        assertEquals("ab", BufferUtils.readUtf8Line(b, 2));
        // The newline is at index 3, in the next segment, and the "\r" just before it is dropped
        // as well.
        assertEquals("cd", BufferUtils.readUtf8Line(b, 3));
        assertEquals("", BufferUtils.readUtf8Line(b, 0));
        assertEquals("z", b.readString(1, StandardCharsets.UTF_8));
    }

    @Test
    public void selectMatchesPrefixesAndTruncation() {
        assertEquals(2, BufferUtils.select(buffer("xy"), OPTIONS, true));
        // "abc" matches across the "a" / "bcd" segment boundary.
        assertEquals(0, BufferUtils.select(buffer("a", "bcd"), OPTIONS, true));
        assertEquals(1, BufferUtils.select(buffer("abz"), OPTIONS, true));
        assertEquals(-1, BufferUtils.select(buffer("q"), OPTIONS, true));
        // Input ends where "abc" could still follow, or inside the trie.
        assertEquals(-2, BufferUtils.select(buffer("ab"), OPTIONS, true));
        // Without the truncation flag, a buffer ending at "ab" counts as a full match for index 1.
        assertEquals(1, BufferUtils.select(buffer("ab"), OPTIONS, false));
        assertEquals(-2, BufferUtils.select(buffer("a"), OPTIONS, true));
        assertEquals(-1, BufferUtils.select(buffer("a"), OPTIONS, false));
        assertEquals(-1, BufferUtils.select(buffer(), OPTIONS, false));
    }
}
