package buffer.util;

import static org.junit.Assert.*;

import bytebuf.SegmentedBuffer;
import bytebuf.SelectOptions;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class BufferUtilsTest {

    // Options 0 "ab", 1 "abc", 2 "x": root selects 'a'/'x', then a scan of "b" to a node where
    // "ab" ends (prefix 0) that selects 'c'.
    private static final SelectOptions OPTIONS =
            new SelectOptions(2, -1, 'a', 'x', -6, 2, -1, -1, 'b', -10, 1, 0, 'c', 1);

    private static SegmentedBuffer buffer(String... parts) {
        SegmentedBuffer b = new SegmentedBuffer();
        for (String p : parts) b.write(p.getBytes(StandardCharsets.UTF_8));
        return b;
    }

    @Test
    public void readUtf8LineDropsLfAndCrLf() {
        SegmentedBuffer b = buffer("ab\ncd\r", "\n\nz");
        assertEquals("ab", BufferUtils.readUtf8Line(b, 2));
        assertEquals("cd", BufferUtils.readUtf8Line(b, 3));
        assertEquals("", BufferUtils.readUtf8Line(b, 0));
        assertEquals("z", b.readString(1, StandardCharsets.UTF_8));
    }

    @Test
    public void selectMatchesPrefixesAndTruncation() {
        assertEquals(2, BufferUtils.select(buffer("xy"), OPTIONS, true));
        assertEquals(1, BufferUtils.select(buffer("a", "bcd"), OPTIONS, true));
        assertEquals(0, BufferUtils.select(buffer("abz"), OPTIONS, true));
        assertEquals(-1, BufferUtils.select(buffer("q"), OPTIONS, true));
        // Input ends where "abc" could still follow, or inside the trie.
        assertEquals(-2, BufferUtils.select(buffer("ab"), OPTIONS, true));
        assertEquals(0, BufferUtils.select(buffer("ab"), OPTIONS, false));
        assertEquals(-2, BufferUtils.select(buffer("a"), OPTIONS, true));
        assertEquals(-1, BufferUtils.select(buffer("a"), OPTIONS, false));
        assertEquals(-1, BufferUtils.select(buffer(), OPTIONS, false));
    }
}
