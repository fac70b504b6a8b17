// Stands in for XML-to-PDF's FailureResponse: why no PDF was written.
package app.tasks;

public final class FailureResponse {
    public final String message;

    public FailureResponse(Throwable cause) {
        this.message = String.valueOf(cause.getMessage());
    }
}
