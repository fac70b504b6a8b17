// Stands in for Play Core's Task: notifyListeners() hands a finished result to the queued listeners.
package m9;

import java.util.ArrayList;

public final class Task {
    public final ListenerQueue listenerQueue = new ListenerQueue();
    private boolean complete;
    Object result;
    Exception exception;

    /**
     * A second setResult or setException overwrites the outcome here, whereas Play Core's task
     * throws instead.
     */
    public void setResult(Object result) {
        this.result = result;
        this.complete = true;
        notifyListeners();
    }

    public void setException(Exception exception) {
        this.exception = exception;
        this.complete = true;
        notifyListeners();
    }

    public void notifyListeners() {
        if (!complete) {
            return;
        }
        ArrayList<SuccessListenerEntry> entries;
        synchronized (listenerQueue) {
            entries = new ArrayList<>(listenerQueue.entries);
            listenerQueue.entries.clear();
        }
        for (SuccessListenerEntry entry : entries) {
            entry.deliver(this);
        }
    }
}
