// Stands in for Play Billing's getBuyIntent call to the store service.
package app.tasks;

import android.os.Bundle;

import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

public class QueryCallable implements Callable<Bundle> {
    public final b_2 client;
    public final String productId;
    public final String skuType;

    public QueryCallable(b_2 client, String productId, String skuType) {
        this.client = client;
        this.productId = productId;
        this.skuType = skuType;
    }

    @Override
    public Bundle call() {
        return client.service.getBuyIntent(productId, skuType, new Bundle());
    }
}
