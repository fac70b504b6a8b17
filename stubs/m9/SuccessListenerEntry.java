// Stands in for Play Core's on-success listener entry: the listener and the executor it runs on.
package m9;

import tasks.SuccessListener;

public final class SuccessListenerEntry {
    public final TaskExecutor executor;
    public final SuccessListener listener;

    public SuccessListenerEntry(TaskExecutor executor, SuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void deliver(Task task) {
        if (task.exception == null) {
            executor.execute(() -> listener.onSuccess(task.result));
        }
    }
}
