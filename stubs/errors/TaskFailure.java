// Stands in for the task library's failure of a background call, wrapping what the call threw.
package errors;

public class TaskFailure extends Exception {
    public TaskFailure(Exception cause) {
        super(cause);
    }
}
