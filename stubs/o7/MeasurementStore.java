// Stands in for the measurement store: looks up stored values by app, origin and name.
package o7;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MeasurementStore {
    public final Map<String, Object> rows = new ConcurrentHashMap<>();

    public Object lookUp(String appId, String origin, String name) {
        return rows.get(appId + "/" + origin + "/" + name);
    }
}
