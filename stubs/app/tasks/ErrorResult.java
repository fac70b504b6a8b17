// Stands in for XML-to-PDF's FailureResponse: why no PDF was written.
package app.tasks;

public final class ErrorResult {
    public final Object message;

    public ErrorResult(Throwable cause) {
        this.message = String.valueOf(cause.getMessage());
    }
}
