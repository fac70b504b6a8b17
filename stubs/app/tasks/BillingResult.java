// Stands in for Play Billing's BillingResult: a response code and its debug message.
package app.tasks;

public class BillingResult {
    public int responseCode;
    public String debugMessage;

    public BillingResult() {
    }

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
