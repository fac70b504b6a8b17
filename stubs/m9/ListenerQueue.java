// Stands in for Play Core's task listener queue.
package m9;

import java.util.ArrayList;

public final class ListenerQueue {
    final ArrayList<SuccessListenerEntry> entries = new ArrayList<>();

    public synchronized void add(SuccessListenerEntry entry) {
        entries.add(entry);
    }
}
