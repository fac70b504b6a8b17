// Stands in for Play Core's Task: deliverResult() hands a finished result to the queued listeners.
package m9;

import java.util.ArrayList;

public final class Task {
    public final ListenerQueue listeners = new ListenerQueue();
    private boolean complete;
    Object result;
    Exception exception;

    public void setResult(Object result) {
        this.result = result;
        this.complete = true;
        deliverResult();
    }

    public void setException(Exception exception) {
        this.exception = exception;
        this.complete = true;
        deliverResult();
    }

    public void deliverResult() {
        if (!complete) {
            return;
        }
        ArrayList<SuccessListenerEntry> entries;
        synchronized (listeners) {
            entries = new ArrayList<>(listeners.entries);
            listeners.entries.clear();
        }
        for (SuccessListenerEntry entry : entries) {
            entry.deliver(this);
        }
    }
}
