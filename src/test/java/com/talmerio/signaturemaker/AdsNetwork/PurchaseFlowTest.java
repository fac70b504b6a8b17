/*
 * Follows an in-app purchase from the product query to the ad-free state. MainActivity sets up
 * billing and fills skuDetailsList, and the dialog's buy button launches the billing library's
 * ProxyBillingActivity. Results reach PurchaseUpdateListener, which is expected to set both the
 * static AppControllerZ.inAppPurchased and the is_in_app_purchased default preference, and only
 * for a successful purchase of AppControllerZ.productId. Screens created later read that state and
 * drop their banner.
 */
package com.talmerio.signaturemaker.AdsNetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.as.digital.signaturemaker.docusing.R;
import com.google.android.gms.ads.AdView;
import com.talmerio.signaturemaker.Activities.ViewAllOptionsActivity;
import com.talmerio.signaturemaker.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import app.listeners.PurchaseUpdateListener;
import app.tasks.BillingResult;

@RunWith(RobolectricTestRunner.class)
public class PurchaseFlowTest {

    /**
     * Polls for up to 200 rounds of 10 ms, about two seconds of wall time, idling the main looper
     * each round so the answer posted there is delivered. It returns even if the list is still
     * empty, which the size check in the first test then reports.
     */
    private static MainActivity screenWithProductDetails() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.startBillingSetup();
        // The product query runs on the billing client's thread and answers on the main one.
        for (int i = 0; i < 200 && activity.skuDetailsList.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /**
     * Builds a one-item purchase list whose JSON names only the given product id.
     */
    private static ArrayList<Purchase> purchaseOf(String productId) throws Exception {
        return new ArrayList<>(Collections.singletonList(new Purchase("{\"productId\":\"" + productId + "\"}")));
    }

    @Test
    public void buyingEndsCancelledAndTheAppStaysUnpaid() throws Exception {
        MainActivity activity = screenWithProductDetails();
        assertEquals(1, activity.skuDetailsList.size());

        activity.showPurchaseSlides();
        activity.purchaseDialog.findViewById(R.id.btn_purchase_buy).performClick();
        Intent purchaseScreen = shadowOf(activity).getNextStartedActivity();
        // The buy button is expected to start the billing library's proxy screen rather than
        // finish anything in place.
        assertEquals(ProxyBillingActivity.class.getName(), purchaseScreen.getComponent().getClassName());
        // Creating the proxy screen and then idling delivers the flow's outcome to the app; a
        // cancelled flow must change neither purchase record.
        Robolectric.buildActivity(ProxyBillingActivity.class, purchaseScreen).create();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppControllerZ.inAppPurchased);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("is_in_app_purchased", false));
    }

    @Test
    public void onlyASuccessfulPurchaseOfTheProductRemovesAds() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PurchaseUpdateListener listener = new PurchaseUpdateListener(activity);

        // In the billing library, code 1 means the user cancelled and code 0 means OK. A cancel of
        // the right product and an OK for another product must both leave ads on.
        listener.accept(new BillingResult(1, "cancelled"), purchaseOf(AppControllerZ.productId));
        listener.accept(new BillingResult(0, ""), purchaseOf("another_product"));
        assertFalse(AppControllerZ.inAppPurchased);

        // Only an OK result with the matching product id sets the static flag and saves it in the
        // default preferences.
        listener.accept(new BillingResult(0, ""), purchaseOf(AppControllerZ.productId));
        assertTrue(AppControllerZ.inAppPurchased);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("is_in_app_purchased", false));
    }

    @Test
    public void handedPurchaseRemovesTheBannerOnTheNextScreen() throws Exception {
        ViewAllOptionsActivity first = Robolectric.buildActivity(ViewAllOptionsActivity.class).setup().get();
        // Before the purchase, the first screen puts an AdView into its banner container.
        assertTrue(((FrameLayout) first.findViewById(R.id.ad_view_container)).getChildAt(0) instanceof AdView);

        // The purchase is handed straight to the listener, with no store involved.
        new PurchaseUpdateListener(first).accept(new BillingResult(0, ""), purchaseOf(AppControllerZ.productId));

        // A screen built afterwards leaves its banner container empty, and its buy button only
        // shows a toast.
        ViewAllOptionsActivity next = Robolectric.buildActivity(ViewAllOptionsActivity.class).setup().get();
        assertEquals(0, ((FrameLayout) next.findViewById(R.id.ad_view_container)).getChildCount());
        next.findViewById(R.id.btn_buy).performClick();
        assertEquals("You already have purchased", ShadowToast.getTextOfLatestToast());
    }
}
