// Stand-in for Firestore's FirestoreClient (not served here): reads a document over the REST API on a background thread.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.remote.GrpcMetadataProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class FirestoreClient {
    private final String documentsUrl;
    private final GrpcMetadataProvider metadata;

    public FirestoreClient(String projectId, String database, GrpcMetadataProvider metadata) {
        this.documentsUrl = "https://firestore.googleapis.com/v1/projects/" + projectId + "/databases/" + database + "/documents/";
        this.metadata = metadata;
    }

    public ListenerRegistration listen(Query query, EventManager.ListenOptions options, AsyncEventListener listener) {
        String url = documentsUrl + query.getPath().canonicalString();
        // The document is read once on a new daemon thread, options are ignored and exactly one
        // event is sent; Firestore's client keeps a listen stream open and sends later changes
        // too.
        Thread reader = new Thread(() -> {
            try {
                listener.onEvent(read(url), null);
            } catch (Exception e) {
                listener.onEvent(null, e);
            }
        }, "store-client");
        reader.setDaemon(true);
        reader.start();
        return new ListenerRegistration(listener);
    }

    private Map<String, Object> read(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (metadata != null) {
            metadata.updateMetadata(connection);
        }
        int code = connection.getResponseCode();
        if (code == HttpURLConnection.HTTP_NOT_FOUND) {
            return null;
        }
        if (code != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + code + " reading " + url);
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(body);
        }
        JSONObject fields = new JSONObject(body.toString(StandardCharsets.UTF_8)).optJSONObject("fields");
        Map<String, Object> document = new HashMap<>();
        Iterator<String> names = fields == null ? Collections.emptyIterator() : fields.keys();
        while (names.hasNext()) {
            String name = names.next();
            JSONObject value = fields.getJSONObject(name);
            String type = value.keys().next();
            // Only stringValue is unwrapped. Other typed values are kept as raw JSON, so an
            // integerValue, which the REST API sends as a string, reads back as a String rather
            // than Firestore's Long, and map and array values stay JSON objects.
            document.put(name, "stringValue".equals(type) ? value.getString(type) : value.get(type));
        }
        return document;
    }
}
