// Stands in for Play Billing's SkuDetailsResponseListener.
package billing;

import app.tasks.BillingResult;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface BillingCallback {
    void onSkuDetailsResponse(BillingResult result, List<SkuDetails> details);
}
