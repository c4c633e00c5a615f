// Stand-in for okio's SegmentedByteString (not served here): directory holds each segment's end offset.
package bytebuf;

public final class SegmentedBytes {

    public final byte[][] segments;
    public final int[] directory;

    public SegmentedBytes(byte[]... segments) {
        this.segments = segments;
        this.directory = new int[segments.length];
        int end = 0;
        for (int i = 0; i < segments.length; i++) {
            end += segments[i].length;
            directory[i] = end;
        }
    }
}
