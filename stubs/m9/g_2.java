// Stands in for Play Core's on-success listener entry: the listener and the executor it runs on.
package m9;

import tasks.SuccessListener;

public final class g_2 {
    public final l_2 executor;
    public final SuccessListener listener;

    public g_2(l_2 executor, SuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void deliver(m_2 task) {
        if (task.exception == null) {
            executor.execute(() -> listener.onUpdateStatus(task.result));
        }
    }
}
