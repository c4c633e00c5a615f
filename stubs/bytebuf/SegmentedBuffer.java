// Stand-in for okio's Buffer (not served here): a ring of segments read from head.
package bytebuf;

import java.nio.charset.Charset;

public final class SegmentedBuffer {

    public BufferSegment head;
    private long size;

    /** Appends the bytes as one new segment. */
    public void write(byte[] bytes) {
        if (bytes.length == 0) return;
        BufferSegment s = new BufferSegment(bytes.clone());
        if (head == null) {
            head = s;
        } else {
            tail().next = s;
        }
        s.next = head;
        size += bytes.length;
    }

    public byte getByte(long index) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        BufferSegment s = head;
        while (index >= s.limit - s.pos) {
            index -= s.limit - s.pos;
            s = s.next;
        }
        return s.data[s.pos + (int) index];
    }

    public String readString(long byteCount, Charset charset) {
        byte[] out = new byte[(int) byteCount];
        take(out, byteCount);
        return new String(out, charset);
    }

    public void skip(long byteCount) {
        take(null, byteCount);
    }

    private void take(byte[] out, long byteCount) {
        if (byteCount < 0 || byteCount > size) throw new IndexOutOfBoundsException("count " + byteCount + ", size " + size);
        int done = 0;
        while (done < byteCount) {
            int n = (int) Math.min(byteCount - done, head.limit - head.pos);
            if (out != null) System.arraycopy(head.data, head.pos, out, done, n);
            head.pos += n;
            done += n;
            size -= n;
            if (head.pos == head.limit) {
                if (head.next == head) {
                    head = null;
                } else {
                    tail().next = head.next;
                    head = head.next;
                }
            }
        }
    }

    private BufferSegment tail() {
        BufferSegment s = head;
        while (s.next != head) s = s.next;
        return s;
    }
}
