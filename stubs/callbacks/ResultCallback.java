// Stands in for the task library's completion source: complete() hands on the result, delegate.fail() the failure.
package callbacks;

import errors.TaskFailure;

public class ResultCallback {
    public final Listener delegate;

    public ResultCallback(Listener delegate) {
        this.delegate = delegate;
    }

    public void complete(Object result) {
        delegate.succeed(result);
    }

    public interface Listener {
        void succeed(Object result);

        void fail(TaskFailure failure);
    }
}
