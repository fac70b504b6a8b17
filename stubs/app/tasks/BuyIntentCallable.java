// Stands in for Play Billing's getBuyIntentExtraParams call to the store service.
package app.tasks;

import android.os.Bundle;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.d_2;

import java.util.concurrent.Callable;

public class BuyIntentCallable implements Callable<Bundle> {
    public final b_2 client;
    public final int apiVersion;
    public final String productId;
    public final String skuType;
    public final d_2 params;
    public final Bundle extraParams;

    public BuyIntentCallable(b_2 client, int apiVersion, String productId, String skuType, d_2 params, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.skuType = skuType;
        this.params = params;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() {
        // apiVersion and params are ignored here, whereas Play Billing passes the API version to
        // getBuyIntentExtraParams.
        return client.service.getBuyIntent(productId, skuType, extraParams);
    }
}
