// Stand-in for Firestore's BasePath (not served here): a path made of segments.
package com.google.firebase.firestore.model;

import java.util.List;

public abstract class BasePath<B extends BasePath<B>> {
    public final List<String> segments;

    protected BasePath(List<String> segments) {
        this.segments = List.copyOf(segments);
    }

    public abstract B createPathWithSegments(List<String> segments);

    public String canonicalString() {
        return String.join("/", segments);
    }
}
