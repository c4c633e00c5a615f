// Stand-in for Firestore's ResourcePath (not served here): a slash-separated document or collection path.
package com.google.firebase.firestore.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a slash-separated path into non-empty segments, rejecting any path that contains a double
 * slash.
 */
public final class ResourcePath extends BasePath<ResourcePath> {
    private ResourcePath(List<String> segments) {
        super(segments);
    }

    public static ResourcePath fromString(String path) {
        if (path.contains("//")) {
            throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
        }
        List<String> segments = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                segments.add(s);
            }
        }
        return new ResourcePath(segments);
    }

    @Override
    public ResourcePath createPathWithSegments(List<String> segments) {
        return new ResourcePath(segments);
    }
}
