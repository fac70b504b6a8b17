// Stands in for datatransport's EventStoreModule_StoreConfigFactory: supplies the default store config.
package storage;

import javax.inject.Provider;

public final class StoreConfigFactory implements Provider<EventStoreConfig> {
    public static final class Holder {
        public static final StoreConfigFactory INSTANCE = new StoreConfigFactory();
    }

    @Override
    public EventStoreConfig get() {
        return new EventStoreConfig(10 * 1024 * 1024, 200);
    }
}
