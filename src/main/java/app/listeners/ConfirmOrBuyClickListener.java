/*
 * Handles a click in one of two ways, chosen by kind. Kind 0 reads the text typed in a dialog,
 * renders it as a watermark over the image watermark activity's base bitmap and closes the dialog.
 * Any other kind starts an in-app purchase for the first SkuDetails in a list. The purchase path
 * validates the SKU list, fills a params object, then checks the billing client's readiness and
 * capability flags in a fixed order, stopping at the first unmet one with a matching
 * BillingResponseCode. When every check passes, it builds a request Bundle, runs a buy-intent or
 * query callable with a 5000 ms timeout and, on a zero response code, starts ProxyBillingActivity
 * with the returned BUY_INTENT.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import app.billing.BillingConstants;
import app.billing.BillingLogger;
import app.billing.SkuList;
import app.billing.SkuListMarker;
import app.layout.DialogHolder;
import app.watermark.WatermarkConfig;
import app.watermark.WatermarkRenderer;
import app.tasks.BillingResponseCode;
import app.tasks.BillingResult;
import app.tasks.BuyIntentCallable;
import app.tasks.QueryCallable;
import app.tasks.ResultRunnable;
import com.talmerio.signaturemaker.Activities.ImageWaterMarkActivity;
import com.talmerio.signaturemaker.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public final class ConfirmOrBuyClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the watermark dialog, any other value for the purchase
     * flow. It also decides how payload and extra are cast.
     */
    public final int kind;
    /**
     * For kind 0, the Dialog to dismiss. For other kinds, the List whose first element must be a
     * SkuDetails.
     */
    public final Object extra;

    /**
     * For kind 0, the DialogHolder holding the text input. For other kinds, the Activity the
     * purchase screen is started from and whose intent is read for PROXY_PACKAGE.
     */
    public final Object payload;

    /**
     * For kind 0 this must actually be an ImageWaterMarkActivity. For other kinds it supplies
     * showToast and the billing client.
     */
    public final MainActivity activity;

    /**
     * Stores the four values unchanged and checks nothing, so a wrong type for the chosen kind
     * only surfaces as a ClassCastException when the view is clicked.
     */
    public ConfirmOrBuyClickListener(MainActivity mainActivity, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Everything runs on the calling thread. The purchase path waits on a Future for up to 5000 ms
     * before returning. Any BillingResult it sets is posted to the client's handler rather than
     * returned.
     */
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object extra = this.extra;
        Object payload = this.payload;
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0:
                // Kind 0 requires the activity to be an ImageWaterMarkActivity, payload a
                // DialogHolder and extra a Dialog; otherwise these casts throw ClassCastException.
                ImageWaterMarkActivity imageWaterMarkActivity = (ImageWaterMarkActivity) mainActivity;
                DialogHolder dialogHolder = (DialogHolder) payload;
                Dialog dialog = (Dialog) extra;

                {
                    // The typed text is saved on the activity even when it is empty or there is no
                    // base bitmap; in that case the preview is left as it was.
                    String text = dialogHolder.input.getText().toString();
                    imageWaterMarkActivity.watermarkText = text;
                    // Rendering needs both a base bitmap and non-empty text. With either missing,
                    // this branch only stores the text and dismisses the dialog.
                    if (imageWaterMarkActivity.baseBitmap != null && !text.isEmpty()) {
                        WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
                        builder.image = imageWaterMarkActivity.baseBitmap;
                        builder.text = text;
                        // Position 11 (tiled) and offsets (160, 190) are fixed. Opacity, rotation,
                        // font, colour and size come from the activity's current settings.
                        builder.position = 11;
                        builder.alpha = imageWaterMarkActivity.opacityValue;
                        builder.offsetX = 160;
                        builder.offsetY = 190;
                        builder.rotation = imageWaterMarkActivity.rotationValue;
                        builder.fontPath = imageWaterMarkActivity.fontName;
                        builder.textColor = imageWaterMarkActivity.textColor;
                        builder.backgroundColor = 0;
                        builder.textSize = imageWaterMarkActivity.sizeValue;
                        WatermarkConfig watermarkConfig = new WatermarkConfig(builder);
                        // Stored on the activity before rendering, so the activity keeps the
                        // config that matches the preview set just after.
                        imageWaterMarkActivity.currentWatermark = watermarkConfig;
                        // The renderer is built with the activity's selfActivity, and the Bitmap
                        // it returns replaces the image in previewImage.
                        Bitmap render = new WatermarkRenderer(imageWaterMarkActivity.selfActivity).render(watermarkConfig);
                        imageWaterMarkActivity.binding.previewImage.setImageBitmap(render);
                    }
                    // Reached on both outcomes of the check above, so the dialog closes even when
                    // no watermark was drawn.
                    dialog.dismiss();
                }
                break;
            default:
                // Other kinds require payload to be an Activity and extra a List (null is
                // allowed); a mismatched type throws ClassCastException here.
                Activity fetchProQuerySku = (Activity) payload;
                List list = (List) extra;
                int defaultMethod = MainActivity.defaultMode;

                {
                    // A null list, an empty list or a null first element is treated as details not
                    // yet loaded: a toast is shown and no billing call is made. Elements after the
                    // first are never read.
                    if (list == null || list.isEmpty() || list.get(0) == null) {
                        mainActivity.showToast("Packages under Process");
                    } else {
                        SkuDetails skuDetails = (SkuDetails) list.get(0);

                        {
                            // Wraps the single chosen SkuDetails in a fresh list so the checks and
                            // params below can work on a list.
                            ArrayList skuDetailsList = new ArrayList();
                            skuDetailsList.add(skuDetails);
                            if (skuDetailsList.isEmpty()) {
                                throw new IllegalArgumentException("Details of the products must be provided.");
                            }
                            if (skuDetailsList.contains(null)) {
                                throw new IllegalArgumentException("SKU cannot be null.");
                            }
                            // The type and package checks apply to lists with more than one entry.
                            // For example, a() values ["inapp","subs"] make the first loop throw.
                            // ["subs","play_pass_subs"] passes, because any pair involving
                            // "play_pass_subs" is skipped.
                            if (skuDetailsList.size() > 1) {
                                SkuDetails firstDetails = (SkuDetails) skuDetailsList.get(0);
                                String firstType = firstDetails.a();
                                int size = skuDetailsList.size();
                                for (int index = 0; index < size; index++) {
                                    SkuDetails currentDetails = (SkuDetails) skuDetailsList.get(index);

                                    {
                                        if (!firstType.equals("play_pass_subs")
                                                && !currentDetails.a().equals("play_pass_subs")) {
                                            if (!firstType.equals(currentDetails.a())) {
                                                throw new IllegalArgumentException("SKUs should have the same type.");
                                            }
                                        }
                                    }
                                }
                                // The package check uses the same exemption. Entries are compared
                                // with the first entry's packageName only when neither side's a()
                                // is "play_pass_subs", and optString reads a missing key as an
                                // empty string.
                                String firstPackageName = firstDetails.b.optString("packageName");
                                int packageCheckSize = skuDetailsList.size();
                                for (int index = 0; index < packageCheckSize; index++) {
                                    SkuDetails otherDetails = (SkuDetails) skuDetailsList.get(index);
                                    if (!firstType.equals("play_pass_subs")
                                            && !otherDetails.a().equals("play_pass_subs")) {
                                        if (!firstPackageName.equals(otherDetails.b.optString("packageName"))) {
                                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                                        }
                                    }
                                }
                            }

                            {
                                // Fills a fresh params object field by field. The null, 0 and
                                // false values set here are what make hasExtraParams below depend
                                // only on field a.
                                com.android.billingclient.api.d_2 flowParams = new com.android.billingclient.api.d_2();
                                // Field a is true when the first SKU's JSON has a non-empty
                                // packageName. For example, "packageName":"abc" gives true, while
                                // a missing key gives false.
                                flowParams.a = !((SkuDetails) skuDetailsList.get(0)).b.optString("packageName").isEmpty();
                                flowParams.b = null;
                                flowParams.d = null;
                                flowParams.c = null;
                                flowParams.e = 0;
                                ArrayList paramsSkuList = new ArrayList();
                                // The list is assigned to the params before it is filled, so field
                                // g and paramsSkuList are the same list object.
                                flowParams.g = paramsSkuList;
                                paramsSkuList.addAll(skuDetailsList);
                                flowParams.h = false;
                                SkuListMarker marker = SkuList.MARKER;
                                // Field f becomes the product list used below; its contents drive
                                // the product checks and the choice of request version.
                                flowParams.f = BillingConstants.EMPTY;
                                com.android.billingclient.api.b_2 billingClient = mainActivity.billingClient;
                                {
                                    // When the client's a() is false, no request is built: the
                                    // result is CLIENT_DISCONNECTED, posted to the handler at the
                                    // end.
                                    boolean ready = billingClient.a();
                                    // This handler is passed to c with the callable and is also
                                    // used to post the final result.
                                    Handler handler = billingClient.c;
                                    BillingResult result = null;
                                    if (!ready) {
                                        result = BillingResponseCode.CLIENT_DISCONNECTED;
                                    } else {
                                        SkuList productList = flowParams.f;
                                        // Works on a copy of the params' SKU list, so the request
                                        // is built from the entries as they stand at this point.
                                        ArrayList skuDetailsCopy = new ArrayList();
                                        skuDetailsCopy.addAll(flowParams.g);
                                        Iterator it = skuDetailsCopy.iterator();
                                        // The first SKU supplies the productId, type and JSON used
                                        // for the whole request; any further SKUs are sent as
                                        // additionalSkus.
                                        SkuDetails firstSku = it.hasNext() ? (SkuDetails) it.next() : null;

                                        {
                                            Iterator productIterator = productList.iterator();
                                            // The first product element, or null when the list is
                                            // empty. It is only tested for null when the SKU has
                                            // no packageName.
                                            com.android.billingclient.api.c_2 firstProduct = productIterator.hasNext() ? (com.android.billingclient.api.c_2) productIterator.next() : null;

                                            {
                                                JSONObject skuJson = firstSku.b;
                                                String productId = skuJson.optString("productId");
                                                String skuType = firstSku.a();
                                                // The capability checks run in this order, and a
                                                // failing one logs a warning and sets its own code.
                                                // "subs" SKUs need h, extra params need j, more than
                                                // one SKU needs o, and a non-empty product list
                                                // needs p. When r is set, j must be set too.
                                                if (!skuType.equals("subs") || billingClient.h) {
                                                    // With the values set above (h false, b and d null,
                                                    // e 0), this reduces to field a. A SKU with a
                                                    // packageName therefore counts as having extra
                                                    // params and needs j on the client.
                                                    boolean hasExtraParams = (!flowParams.h && flowParams.b == null && flowParams.d == null && flowParams.e == 0 && !flowParams.a) ? false : true;
                                                    if (!hasExtraParams || billingClient.j) {
                                                        if (skuDetailsCopy.size() <= 1 || billingClient.o) {
                                                            if (productList.isEmpty() || billingClient.p) {
                                                                if (!billingClient.r || billingClient.j) {
                                                                    Callable callable = null;
                                                                    // With j set, a full request Bundle is built for
                                                                    // BuyIntentCallable. Without it, QueryCallable gets
                                                                    // only the productId and type, with no Bundle.
                                                                    if (billingClient.j) {
                                                                        boolean supportsPendingPurchases = billingClient.k;
                                                                        boolean pendingPurchasesEnabled = billingClient.q;
                                                                        int logLevel = BillingLogger.level;
                                                                        Bundle bundle = new Bundle();
                                                                        // Every request carries the version string from the
                                                                        // client's b field; the keys below are added only
                                                                        // when their value is present or non-zero.
                                                                        bundle.putString("playBillingLibraryVersion", billingClient.b);
                                                                        int prorationMode = flowParams.e;
                                                                        // A proration mode of 0 means none is sent; e was
                                                                        // set to 0 above.
                                                                        if (prorationMode != 0) {
                                                                            bundle.putInt("prorationMode", prorationMode);
                                                                        }
                                                                        if (!TextUtils.isEmpty(flowParams.b)) {
                                                                            bundle.putString("accountId", flowParams.b);
                                                                        }
                                                                        if (!TextUtils.isEmpty(flowParams.d)) {
                                                                            bundle.putString("obfuscatedProfileId", flowParams.d);
                                                                        }
                                                                        if (flowParams.h) {
                                                                            bundle.putBoolean("vr", true);
                                                                        }
                                                                        if (!TextUtils.isEmpty(null)) {
                                                                            bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                                                        }
                                                                        if (!TextUtils.isEmpty(flowParams.c)) {
                                                                            bundle.putString("oldSkuPurchaseToken", flowParams.c);
                                                                        }
                                                                        if (!TextUtils.isEmpty(null)) {
                                                                            bundle.putString("oldSkuPurchaseId", null);
                                                                        }
                                                                        if (!TextUtils.isEmpty(null)) {
                                                                            bundle.putString("paymentsPurchaseParams", null);
                                                                        }
                                                                        // Pending purchases are flagged only when both the
                                                                        // client's k and q are true.
                                                                        if (supportsPendingPurchases && pendingPurchasesEnabled) {
                                                                            bundle.putBoolean("enablePendingPurchases", true);
                                                                        }
                                                                        // Added when r is set, which here also implies j
                                                                        // because of the earlier r/j check.
                                                                        if (billingClient.r) {
                                                                            bundle.putBoolean("enableAlternativeBilling", true);
                                                                        }
                                                                        // The non-empty test picks between the per-SKU path
                                                                        // and the product-list path.
                                                                        if (!skuDetailsCopy.isEmpty()) {
                                                                            ArrayList<String> detailsTokens = new ArrayList<>();
                                                                            ArrayList<String> offerIdTokens = new ArrayList<>();
                                                                            ArrayList<String> offerIds = new ArrayList<>();
                                                                            ArrayList<Integer> offerTypes = new ArrayList<>();
                                                                            ArrayList<String> serializedDocIds = new ArrayList<>();
                                                                            Iterator skuIterator = skuDetailsCopy.iterator();
                                                                            boolean hasOfferIdToken = false;
                                                                            boolean hasOfferId = false;
                                                                            boolean hasOfferType = false;
                                                                            boolean hasSerializedDocId = false;
                                                                            // Each SKU adds exactly one entry to every offer
                                                                            // list, so index i in each list belongs to SKU i.
                                                                            // skuDetailsTokens is the exception and holds only
                                                                            // non-empty tokens.
                                                                            while (skuIterator.hasNext()) {
                                                                                SkuDetails currentSku = (SkuDetails) skuIterator.next();

                                                                                {
                                                                                    if (!currentSku.b.optString("skuDetailsToken").isEmpty()) {
                                                                                        detailsTokens.add(currentSku.b.optString("skuDetailsToken"));
                                                                                    }
                                                                                    JSONObject currentJson = currentSku.b;
                                                                                    // The offer token is read from "offerIdToken",
                                                                                    // falling back to "offer_id_token" when the first
                                                                                    // key is absent or empty.
                                                                                    String offerIdToken = currentJson.optString("offerIdToken");
                                                                                    if (offerIdToken.isEmpty()) {
                                                                                        offerIdToken = currentJson.optString("offer_id_token");
                                                                                    }
                                                                                    String offerId = currentJson.optString("offer_id");
                                                                                    // optInt yields 0 for a missing or non-numeric
                                                                                    // value, so 0 counts as no offer type.
                                                                                    int offerType = currentJson.optInt("offer_type");
                                                                                    String serializedDocId = currentJson.optString("serializedDocid");
                                                                                    offerIdTokens.add(offerIdToken);
                                                                                    // Each flag turns true once any SKU has a value. A
                                                                                    // list is sent whole, blanks included, only when its
                                                                                    // flag is set. For two SKUs where only the second
                                                                                    // has offer_id "x", SKU_OFFER_ID_LIST is ["", "x"].
                                                                                    hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                                                                    offerIds.add(offerId);
                                                                                    hasOfferId |= !TextUtils.isEmpty(offerId);
                                                                                    offerTypes.add(Integer.valueOf(offerType));
                                                                                    hasOfferType |= offerType != 0;
                                                                                    hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                                                                                    serializedDocIds.add(serializedDocId);
                                                                                }
                                                                            }
                                                                            if (!detailsTokens.isEmpty()) {
                                                                                bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                                                            }
                                                                            if (hasOfferIdToken) {
                                                                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                                            }
                                                                            if (hasOfferId) {
                                                                                bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                                                            }
                                                                            if (hasOfferType) {
                                                                                bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                                                            }
                                                                            if (hasSerializedDocId) {
                                                                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                                                            }
                                                                            // The first SKU travels as the callable's productId
                                                                            // and type, so only indices 1 and up are listed
                                                                            // here. For three SKUs, both lists get two entries.
                                                                            if (skuDetailsCopy.size() > 1) {
                                                                                ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsCopy.size() - 1);
                                                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsCopy.size() - 1);
                                                                                for (int index = 1; index < skuDetailsCopy.size(); index++) {
                                                                                    additionalSkus.add(((SkuDetails) skuDetailsCopy.get(index)).b.optString("productId"));
                                                                                    additionalSkuTypes.add(((SkuDetails) skuDetailsCopy.get(index)).a());
                                                                                }
                                                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                                            }
                                                                        } else {
                                                                            // Taken exactly when there are no SKUs. This path
                                                                            // puts SKU_OFFER_ID_TOKEN_LIST into the bundle
                                                                            // unconditionally, so the offer-token check below
                                                                            // applies to it.
                                                                            ArrayList additionalProducts = new ArrayList(productList.size() - 1);
                                                                            ArrayList additionalProductTypes = new ArrayList(productList.size() - 1);
                                                                            ArrayList<String> productDetailsTokens = new ArrayList<>();
                                                                            ArrayList<String> productOfferTokens = new ArrayList<>();
                                                                            if (productList.size() > 0) {
                                                                                com.android.billingclient.api.c_2 firstProductParams = (com.android.billingclient.api.c_2) productList.get(0);
                                                                                throw null;
                                                                            }
                                                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", productOfferTokens);
                                                                            if (!productDetailsTokens.isEmpty()) {
                                                                                bundle.putStringArrayList("skuDetailsTokens", productDetailsTokens);
                                                                            }
                                                                            if (!additionalProducts.isEmpty()) {
                                                                                bundle.putStringArrayList("additionalSkus", additionalProducts);
                                                                                bundle.putStringArrayList("additionalSkuTypes", additionalProductTypes);
                                                                            }
                                                                        }
                                                                        // If offer tokens were included but the client's m
                                                                        // flag is false, the purchase stops with
                                                                        // OFFER_TOKEN_UNSUPPORTED and no callable is
                                                                        // created.
                                                                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.m) {
                                                                            result = BillingResponseCode.OFFER_TOKEN_UNSUPPORTED;
                                                                        } else {
                                                                            boolean hasPackageName;
                                                                            // The first SKU's packageName sets hasPackageName,
                                                                            // one input to the request version. A non-empty
                                                                            // packageName is also sent as skuPackageName.
                                                                            if (TextUtils.isEmpty(skuJson.optString("packageName"))) {
                                                                                if (firstProduct != null) {
                                                                                    throw null;
                                                                                }
                                                                                hasPackageName = false;
                                                                            } else {
                                                                                bundle.putString("skuPackageName", skuJson.optString("packageName"));
                                                                                hasPackageName = true;
                                                                            }
                                                                            if (!TextUtils.isEmpty(null)) {
                                                                                bundle.putString("accountName", null);
                                                                            }
                                                                            // Proxy details come from the launching activity's
                                                                            // own intent. When it carries a non-empty
                                                                            // PROXY_PACKAGE extra, that package name and its
                                                                            // installed versionName are sent. A null intent is
                                                                            // only logged.
                                                                            Intent intent = fetchProQuerySku.getIntent();
                                                                            if (intent == null) {
                                                                                BillingLogger.logWarning("BillingClient", "Activity's intent is null.");
                                                                            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                                                String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                                                                bundle.putString("proxyPackage", stringExtra);
                                                                                try {
                                                                                    bundle.putString("proxyPackageVersion", billingClient.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                                                                } catch (PackageManager.NameNotFoundException unused) {
                                                                                    bundle.putString("proxyPackageVersion", "package not found");
                                                                                }
                                                                            }

                                                                            {
                                                                                int requestVersion;
                                                                                // The request version is the first match in this
                                                                                // order: p with a non-empty product list gives 17, n
                                                                                // with a packageName gives 15, k gives 9. Otherwise
                                                                                // it is 7 when the params' h is set and 6 when not.
                                                                                // For example, p false, n true and packageName "abc"
                                                                                // give 15; with none set, h false here gives 6.
                                                                                if (billingClient.p && !productList.isEmpty()) {
                                                                                    requestVersion = 17;
                                                                                } else if (billingClient.n && hasPackageName) {
                                                                                    requestVersion = 15;
                                                                                } else if (billingClient.k) {
                                                                                    requestVersion = 9;
                                                                                } else {
                                                                                    requestVersion = flowParams.h ? 7 : 6;
                                                                                }
                                                                                callable = new BuyIntentCallable(billingClient, requestVersion, productId, skuType, flowParams, bundle);
                                                                            }
                                                                        }
                                                                    } else {
                                                                        callable = new QueryCallable(billingClient, productId, skuType);
                                                                    }
                                                                    if (callable != null) {
                                                                        // The callable goes to the client's c along with
                                                                        // 5000 ms and the handler. The returned Future is
                                                                        // then waited on for the same 5000 ms, which blocks
                                                                        // onClick meanwhile.
                                                                        Future future = billingClient.c(callable, 5000L, null, handler);
                                                                        try {
                                                                            Bundle responseBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                                            // The response code and debug message are read from
                                                                            // the returned Bundle. Any code other than 0 becomes
                                                                            // a BillingResult carrying both, which is posted
                                                                            // below.
                                                                            int responseCode = BillingLogger.readResponseCode(responseBundle, "BillingClient");
                                                                            String debugMessage = BillingLogger.readDebugMessage(responseBundle, "BillingClient");
                                                                            if (responseCode != 0) {
                                                                                BillingLogger.logWarning("BillingClient", new StringBuilder(52).append("Unable to buy item, Error response code: ").append(responseCode).toString());
                                                                                BillingResult errorResult = new BillingResult();
                                                                                errorResult.responseCode = responseCode;
                                                                                errorResult.debugMessage = debugMessage;
                                                                                result = errorResult;
                                                                            } else {
                                                                                // On code 0, the PendingIntent under BUY_INTENT is
                                                                                // forwarded to ProxyBillingActivity, started from
                                                                                // the payload activity, and result is left null.
                                                                                Intent buyIntent = new Intent(fetchProQuerySku, ProxyBillingActivity.class);
                                                                                buyIntent.putExtra("BUY_INTENT", (PendingIntent) responseBundle.getParcelable("BUY_INTENT"));
                                                                                fetchProQuerySku.startActivity(buyIntent);
                                                                                BillingResult successResult = BillingResponseCode.SUCCESS;
                                                                            }
                                                                        } catch (TimeoutException | CancellationException e) {
                                                                            BillingLogger.logError("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                                                            result = BillingResponseCode.TIMED_OUT;
                                                                        } catch (Exception e2) {
                                                                            BillingLogger.logError("BillingClient", "Exception while launching billing flow. Try to reconnect", e2);
                                                                            result = BillingResponseCode.CLIENT_DISCONNECTED;
                                                                        }
                                                                    }
                                                                } else {
                                                                    // Reached when the client has r set but not j.
                                                                    BillingLogger.logWarning("BillingClient", "Current client doesn't support alternative billing.");
                                                                    result = BillingResponseCode.ALTERNATIVE_BILLING_UNSUPPORTED;
                                                                }
                                                            } else {
                                                                BillingLogger.logWarning("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                                                result = BillingResponseCode.PRODUCT_DETAILS_UNSUPPORTED;
                                                            }
                                                        } else {
                                                            BillingLogger.logWarning("BillingClient", "Current client doesn't support multi-item purchases.");
                                                            result = BillingResponseCode.MULTI_ITEM_UNSUPPORTED;
                                                        }
                                                    } else {
                                                        BillingLogger.logWarning("BillingClient", "Current client doesn't support extra params for buy intent.");
                                                        result = BillingResponseCode.EXTRA_PARAMS_UNSUPPORTED;
                                                    }
                                                } else {
                                                    BillingLogger.logWarning("BillingClient", "Current client doesn't support subscriptions.");
                                                    result = BillingResponseCode.SUBSCRIPTIONS_UNSUPPORTED;
                                                }
                                            }
                                        }
                                    }
                                    // A result is only reported when the purchase screen was not opened.
                                    if (result != null && !Thread.interrupted()) {
                                        // Thread.interrupted() also clears the calling thread's
                                        // interrupt flag, so an interrupted thread skips the post
                                        // and loses the flag. Otherwise the result goes to the
                                        // handler inside a ResultRunnable with 0.
                                        handler.post(new ResultRunnable(billingClient, 0, result));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
}
