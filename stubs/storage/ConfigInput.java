// Stands in for datatransport's SchemaManager_Factory: supplies the schema manager for a context.
package storage;

import android.content.Context;
import javax.inject.Provider;

public final class ConfigInput implements Provider<ConfigValues> {
    private final Context context;
    private final String databaseName;

    public ConfigInput(Context context, String databaseName) {
        this.context = context;
        this.databaseName = databaseName;
    }

    @Override
    public ConfigValues get() {
        return new ConfigValues(context, databaseName);
    }
}
