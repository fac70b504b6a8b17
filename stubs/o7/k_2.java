// Stands in for the measurement store (R8 name): looks up stored values by app, origin and name.
package o7;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class k_2 {
    public final Map<String, Object> rows = new ConcurrentHashMap<>();

    public Object K(String appId, String origin, String name) {
        return rows.get(appId + "/" + origin + "/" + name);
    }
}
