// Stand-in for Firestore's stream state (Stream.State).
package P2;

public enum x_2 { Initial, Starting, Open, Healthy, Error, Backoff }
