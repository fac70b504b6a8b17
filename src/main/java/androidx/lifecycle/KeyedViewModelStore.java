/*
 * Keeps TaggedViewModel instances under string keys so that one clear() call can tear them all
 * down; the map is public and callers fill it.
 */
package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;

public final class KeyedViewModelStore {
    /**
     * One model per key: a HashMap put replaces an older model under the same key, and clear()
     * never reaches the replaced model.
     */
    public final HashMap<String, TaggedViewModel> map = new HashMap<>();

    /**
     * Each entry's Closeables in bagOfTags and closeables are closed under a lock on that collection, then onCleared()
     * runs. The map is emptied last.
     */
    public final void clear() {
        for (TaggedViewModel keyedViewModel : map.values()) {
            if (keyedViewModel.bagOfTags != null) {
                // Other code that changes bagOfTags must hold the same lock, or this loop may see
                // the collection change while it iterates.
                synchronized (keyedViewModel.bagOfTags) {
                    for (Object obj : keyedViewModel.bagOfTags.values()) {
                        // Values that are not Closeable are left in the bag untouched.
                        if (obj instanceof Closeable) {
                            try {
                                ((Closeable) obj).close();
                            } catch (IOException e) {
                                // The first failing close ends clear() with this exception. Later
                                // entries are left open and the map keeps its contents.
                                throw new RuntimeException(e);
                            }
                        }
                    }
                }
            }
            if (keyedViewModel.closeables != null) {
                synchronized (keyedViewModel.closeables) {
                    for (Closeable closeable : keyedViewModel.closeables) {
                        if (closeable instanceof Closeable) {
                            try {
                                closeable.close();
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                }
            }
            // onCleared runs only after both collections of this entry are closed, so the model's
            // resources are already released when it is called.
            keyedViewModel.onCleared();
        }
        // The map is emptied after the loop because removing entries while iterating map.values()
        // would break the iteration.
        map.clear();
    }
}
