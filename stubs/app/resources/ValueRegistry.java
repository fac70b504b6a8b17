// Stands in for the measurement flag registry that AttributeTables loads before reading.
package app.resources;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ValueRegistry {
    public static final List<Object> entries = new CopyOnWriteArrayList<>();
}
