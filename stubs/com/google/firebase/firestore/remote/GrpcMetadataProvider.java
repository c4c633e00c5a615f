// Stand-in for Firestore's GrpcMetadataProvider (not served here): names the calling app on each request.
package com.google.firebase.firestore.remote;

import java.net.URLConnection;

public final class GrpcMetadataProvider {
    private final String packageName;

    public GrpcMetadataProvider(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Firestore's takes gRPC Metadata, not a URLConnection.
     */
    public void updateMetadata(URLConnection connection) {
        connection.setRequestProperty("X-Android-Package", packageName);
    }
}
