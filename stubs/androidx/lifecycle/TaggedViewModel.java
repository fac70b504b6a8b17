// Stands in for lifecycle-viewmodel's ViewModel with its tag bag and closeables reachable (private there).
package androidx.lifecycle;

import java.io.Closeable;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class TaggedViewModel {
    public final Map<String, Object> bagOfTags = new HashMap<>();
    public final Set<Closeable> closeables = new LinkedHashSet<>();

    /** Called once the store has closed this model's closeables. */
    public void onCleared() {
    }
}
