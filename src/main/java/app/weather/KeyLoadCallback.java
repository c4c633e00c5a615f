/*
 * Receives the outcome of a key load: onLoaded on success, onError otherwise.
 */
package app.weather;

public interface KeyLoadCallback {
    void onError(Exception exc);

    void onLoaded();
}
