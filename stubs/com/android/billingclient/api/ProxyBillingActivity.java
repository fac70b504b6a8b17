// Stands in for Play Billing's ProxyBillingActivity: it starts the store's purchase flow given as BUY_INTENT.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;

import app.billing.BillingLogger;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        if (buyIntent != null) {
            try {
                // Sent directly, not started for a result as in Play Billing, so this activity
                // finishes at once.
                buyIntent.send();
            } catch (PendingIntent.CanceledException e) {
                BillingLogger.logError("ProxyBillingActivity", "Got exception while trying to start a purchase flow.", e);
            }
        }
        finish();
    }
}
