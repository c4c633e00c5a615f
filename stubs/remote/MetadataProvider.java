// Stand-in for Firestore's request metadata provider (not served here): names the calling app on each request.
package remote;

import java.net.URLConnection;

public final class MetadataProvider {
    private final String packageName;

    public MetadataProvider(String packageName) {
        this.packageName = packageName;
    }

    public void apply(URLConnection connection) {
        connection.setRequestProperty("X-Android-Package", packageName);
    }
}
