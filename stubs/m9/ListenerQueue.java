// Stands in for Play Core's task listener queue; a = add.
package m9;

import java.util.ArrayList;

public final class ListenerQueue {
    final ArrayList<g_2> entries = new ArrayList<>();

    public synchronized void a(g_2 entry) {
        entries.add(entry);
    }
}
