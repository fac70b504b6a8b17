// Stands in for Play Billing's querySkuDetails call: asks the store service and answers the callback on the client's handler.
package billing;

import android.os.Bundle;

import app.billing.BillingLogger;
import app.tasks.BillingResult;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BillingRequest implements Callable<Object> {
    public final b_2 client;
    public final String skuType;
    public final List<ProductParams> params;
    public final BillingCallback callback;

    public BillingRequest(b_2 client, String skuType, ArrayList<ProductParams> params, BillingCallback callback) {
        this.client = client;
        this.skuType = skuType;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public Object call() {
        ArrayList<String> skus = new ArrayList<>();
        for (ProductParams param : params) {
            skus.add(param.sku);
        }
        // Asks for every id in one call, whereas Play Billing splits the list into batches of 20
        // per service call.
        Bundle answer = client.service.getSkuDetails(skuType, skus);
        BillingResult result = new BillingResult(BillingLogger.readResponseCode(answer, "BillingClient"),
                BillingLogger.readDebugMessage(answer, "BillingClient"));
        List<SkuDetails> details = null;
        if (result.responseCode == 0) {
            details = new ArrayList<>();
            ArrayList<String> list = answer.getStringArrayList("DETAILS_LIST");
            try {
                for (String json : list) {
                    details.add(new SkuDetails(json));
                }
            } catch (JSONException e) {
                BillingLogger.logWarning("BillingClient", "Got a JSON exception trying to decode SkuDetails.");
                result = new BillingResult(6, "Error trying to decode SkuDetails.");
                details = null;
            }
        }
        BillingResult finalResult = result;
        List<SkuDetails> finalDetails = details;
        client.c.post(() -> callback.onSkuDetailsResponse(finalResult, finalDetails));
        return null;
    }
}
