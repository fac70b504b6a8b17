// Stands in for datatransport's EventStoreModule_StoreConfigFactory: supplies the default store config.
package storage;

import javax.inject.Provider;

public final class ConfigDefaults implements Provider<ConfigOptions> {
    public static final class Holder {
        public static final ConfigDefaults INSTANCE = new ConfigDefaults();
    }

    @Override
    public ConfigOptions get() {
        return new ConfigOptions(10 * 1024 * 1024, 200);
    }
}
