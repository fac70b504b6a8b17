package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;

public final class KeyedViewModelStore {
    public final HashMap<String, l0_2> map = new HashMap<>();

    /**
     * Each entry's Closeables in a and b are closed under a lock on that collection, then a()
     * runs. The map is emptied last.
     */
    public final void clear() {
        for (l0_2 keyedViewModel : map.values()) {
            if (keyedViewModel.a != null) {
                synchronized (keyedViewModel.a) {
                    for (Object obj : keyedViewModel.a.values()) {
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
            if (keyedViewModel.b != null) {
                synchronized (keyedViewModel.b) {
                    for (Closeable closeable : (LinkedHashSet<Closeable>) keyedViewModel.b) {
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
            keyedViewModel.a();
        }
        map.clear();
    }
}
