// Stand-in for Firestore's resource path (not served here): a slash-separated document or collection path.
package paths;

import java.util.ArrayList;
import java.util.List;

public final class SegmentPath extends BasePath {
    private SegmentPath(List<String> segments) {
        super(segments);
    }

    public static SegmentPath parse(String path) {
        if (path.contains("//")) {
            throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
        }
        List<String> segments = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                segments.add(s);
            }
        }
        return new SegmentPath(segments);
    }

    @Override
    public BasePath withSegments(List<String> segments) {
        return new SegmentPath(segments);
    }
}
