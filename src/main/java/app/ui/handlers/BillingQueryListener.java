/*
 * Responds to a billing result by asking the activity's billing client for the details of a single
 * in-app product. Only a result code of 0 starts the query. It builds a ProductParams for
 * AppControllerZ.productId and sends it as an "inapp" BillingRequest together with a TimeoutTask,
 * both sharing one callback. When details arrive with code 0 and a non-null list, the callback
 * replaces the activity's skuDetailsList.
 */
package app.ui.handlers;

import android.text.TextUtils;

import billing.BillingCallback;
import billing.BillingRequest;
import app.tasks.BillingResponseCode;
import app.tasks.BillingResult;
import billing.BillingResultListener;
import billing.ProductParams;
import billing.TimeoutTask;
import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;
import com.talmerio.signaturemaker.MainActivity;
import app.billing.BillingLogger;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

// Listener for querying in-app purchases
public final class BillingQueryListener implements BillingResultListener {
    
    public final List<String> skuList;
    public final MainActivity activity;
    
    public BillingQueryListener(MainActivity activity, ArrayList<String> skuList) {
        this.activity = activity;
        this.skuList = skuList;
    }
    
    @Override
    public final void queryInAppPurchases(BillingResult result) {
        // Any nonzero code returns at once without touching the billing client or the activity.
        if (result.responseCode == 0) {
            List<String> purchases = new ArrayList<>();
            purchases.add(AppControllerZ.productId);
            // This list has exactly one entry, so the loop below runs once. If productId is null
            // or empty, TextUtils.isEmpty makes the loop throw IllegalArgumentException before any
            // request is sent.
            ArrayList<String> skuList = new ArrayList<>(purchases);
            
            // The product details are kept on the activity, for its buy button.
            BillingCallback callback = new BillingCallback() {
                @Override
                public void onSkuDetailsResponse(BillingResult detailsResult, List<SkuDetails> details) {
                    // Calling clear before addAll replaces the stored details rather than adding
                    // to them. A nonzero code or a null list keeps the previous details.
                    if (detailsResult.responseCode == 0 && details != null) {
                        activity.skuDetailsList.clear();
                        activity.skuDetailsList.addAll(details);
                    }
                }
            };
            
            com.android.billingclient.api.b_2 billingClient = activity.billingClient;
            
            if (!billingClient.a()) {
                BillingResult serviceDisconnected = BillingResponseCode.SERVICE_DISCONNECTED;
                int responseCode = serviceDisconnected.responseCode;
            } else if (TextUtils.isEmpty("inapp")) {
                BillingLogger.log("BillingClient", "Please fix the input params. SKU type can't be empty.");
                BillingResult developerError = BillingResponseCode.DEVELOPER_ERROR;
                int responseCode = developerError.responseCode;
            } else {
                ArrayList<ProductParams> productParams = new ArrayList<>();
                
                for (String sku : skuList) {
                    if (TextUtils.isEmpty(sku)) {
                        throw new IllegalArgumentException("SKU must be set.");
                    }
                    productParams.add(new ProductParams(sku));
                }
                
                // A non-null return from c ends the method. A null return falls through to pick an
                // error result from field a.
                if (billingClient.c(new BillingRequest(billingClient, "inapp", productParams, callback), 30000L, 
                        new TimeoutTask(0, callback), billingClient.b()) != null) {
                    return;
                }
                BillingResult errorResult;
                // Field a equal to 0 or 3 picks SERVICE_DISCONNECTED; any other value, such as 2,
                // picks SERVICE_UNAVAILABLE.
                if (billingClient.a != 0 && billingClient.a != 3) {
                    errorResult = BillingResponseCode.SERVICE_UNAVAILABLE;
                } else {
                    errorResult = BillingResponseCode.SERVICE_DISCONNECTED;
                }
                int errorCode = errorResult.responseCode;
            }
        }
    }
}
