// Stands in for the measurement flag registry that flag suppliers load before reading.
package flags;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FlagRegistry {
    public static final List<Object> entries = new CopyOnWriteArrayList<>();
}
