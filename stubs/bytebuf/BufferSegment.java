// Stand-in for okio's Segment (not served here).
package bytebuf;

public final class BufferSegment {

    public final byte[] data;
    public int pos;
    public int limit;
    public BufferSegment next;

    public BufferSegment(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }
}
