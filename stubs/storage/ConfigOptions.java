// Stands in for datatransport's EventStoreConfig.
package storage;

public final class ConfigOptions {
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;

    public ConfigOptions(long maxStorageSizeInBytes, int loadBatchSize) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
    }
}
