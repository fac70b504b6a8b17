// Stands in for the Play Store's in-app billing service: it lists the products asked for, and its purchase flow ends cancelled (no payment can be made here).
package com.android.billingclient.api;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class BillingService {
    public static final String ACTION_PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";

    private final Context context;

    public BillingService(Context context) {
        this.context = context;
    }

    /** getSkuDetails: one details entry per product id asked for. */
    public Bundle getSkuDetails(String skuType, ArrayList<String> skus) {
        Bundle answer = new Bundle();
        ArrayList<String> details = new ArrayList<>();
        try {
            for (String sku : skus) {
                // Each entry holds only productId and type, whereas the Play Store's answer also
                // carries price, title and description fields.
                details.add(new JSONObject().put("productId", sku).put("type", skuType).toString());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        answer.putInt("RESPONSE_CODE", 0);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    /**
     * getBuyIntent: the purchase flow to start. Its only outcome here is the end of the flow,
     * reported cancelled to the client.
     */
    public Bundle getBuyIntent(String sku, String skuType, Bundle extraParams) {
        Intent flowEnd = new Intent(ACTION_PURCHASES_UPDATED)
                .setPackage(context.getPackageName())
                .putExtra("RESPONSE_CODE", 1)
                .putExtra("DEBUG_MESSAGE", "Purchase of " + sku + " cancelled: no payment can be made here.");
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        answer.putParcelable("BUY_INTENT", PendingIntent.getBroadcast(context, 0, flowEnd,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return answer;
    }
}
