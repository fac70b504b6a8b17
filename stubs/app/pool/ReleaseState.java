// Stands in for Glide's StateVerifier, whose recycled flag is package-private there.
package app.pool;

public final class ReleaseState {
    public static final class Tracker {
        public volatile boolean released;
    }
}
