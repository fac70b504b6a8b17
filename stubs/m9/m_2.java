// Stands in for Play Core's Task: b = its listener queue, e() hands a finished result to the queued listeners.
package m9;

import java.util.ArrayList;

public final class m_2 {
    public final ListenerQueue b = new ListenerQueue();
    private boolean complete;
    Object result;
    Exception exception;

    public void setResult(Object result) {
        this.result = result;
        this.complete = true;
        e();
    }

    public void setException(Exception exception) {
        this.exception = exception;
        this.complete = true;
        e();
    }

    public void e() {
        if (!complete) {
            return;
        }
        ArrayList<g_2> entries;
        synchronized (b) {
            entries = new ArrayList<>(b.entries);
            b.entries.clear();
        }
        for (g_2 entry : entries) {
            entry.deliver(this);
        }
    }
}
