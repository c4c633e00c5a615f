// Stand-in for Firestore's query (not served here): everything at one path.
package storecore;

import paths.SegmentPath;

public final class QuerySpec {
    public final SegmentPath path;

    private QuerySpec(SegmentPath path) {
        this.path = path;
    }

    public static QuerySpec atPath(SegmentPath path) {
        return new QuerySpec(path);
    }
}
