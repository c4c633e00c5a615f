// Stand-in for Firestore's document key (not served here).
package paths;

public final class DocKey {
    public final SegmentPath path;

    public DocKey(SegmentPath path) {
        this.path = path;
    }
}
