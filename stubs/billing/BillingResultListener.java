// Stands in for Play Billing's BillingClientStateListener: queryInAppPurchases = onBillingSetupFinished.
package billing;

import app.tasks.BillingResult;

public interface BillingResultListener {
    void queryInAppPurchases(BillingResult result);
}
