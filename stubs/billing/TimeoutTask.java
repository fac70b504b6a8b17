// Stands in for Play Billing's timeout runnable of a details query: it answers the query with TIMED_OUT.
package billing;

import app.tasks.BillingResponseCode;

public final class TimeoutTask implements Runnable {
    public final int kind;
    public final BillingCallback callback;

    public TimeoutTask(int kind, BillingCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSkuDetailsResponse(BillingResponseCode.TIMED_OUT, null);
    }
}
