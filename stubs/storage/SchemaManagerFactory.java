// Stands in for datatransport's SchemaManager_Factory: supplies the schema manager for a context.
package storage;

import android.content.Context;
import javax.inject.Provider;

public final class SchemaManagerFactory implements Provider<SchemaManager> {
    private final Context context;
    private final String databaseName;

    public SchemaManagerFactory(Context context, String databaseName) {
        this.context = context;
        this.databaseName = databaseName;
    }

    @Override
    public SchemaManager get() {
        return new SchemaManager(context, databaseName);
    }
}
