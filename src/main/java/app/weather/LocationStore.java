/*
 * Shares one latitude/longitude pair through a lazily created singleton; only creation is
 * synchronized.
 */
package app.weather;

public final class LocationStore {
    public static LocationStore instance;
    public double latitude;
    public double longitude;

    public static synchronized LocationStore getInstance() {
        if (instance == null) {
            instance = new LocationStore();
        }
        return instance;
    }
}
