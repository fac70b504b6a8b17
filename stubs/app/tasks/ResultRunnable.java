// Stands in for Play Billing's runnable that hands a flow result (with no purchases) to the client's purchases listener.
package app.tasks;

import com.android.billingclient.api.b_2;

public class ResultRunnable implements Runnable {
    public final b_2 client;
    public final int kind;
    public final BillingResult result;

    public ResultRunnable(b_2 client, int kind, BillingResult result) {
        this.client = client;
        this.kind = kind;
        this.result = result;
    }

    @Override
    public void run() {
        client.purchasesListener.accept(result, null);
    }
}
