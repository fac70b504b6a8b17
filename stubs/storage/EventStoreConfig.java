// Stands in for datatransport's EventStoreConfig.
package storage;

/**
 * Holds only two of datatransport's config values; its lock timeout, clean-up age and blob row
 * size are absent.
 */
public final class EventStoreConfig {
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;

    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
    }
}
