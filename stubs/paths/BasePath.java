// Stand-in for Firestore's base path (not served here): a path made of segments.
package paths;

import java.util.List;

public abstract class BasePath {
    public final List<String> segments;

    protected BasePath(List<String> segments) {
        this.segments = List.copyOf(segments);
    }

    public abstract BasePath withSegments(List<String> segments);

    public String canonical() {
        return String.join("/", segments);
    }
}
