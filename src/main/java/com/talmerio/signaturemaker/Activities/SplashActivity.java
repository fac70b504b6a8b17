/*
 * Shows a full-screen splash, then waits for an interstitial ad before moving on to either the
 * intro cards or the dashboard. onCreate binds the layout, resets two counters and raises the
 * rating-dialog launch count. onResume then posts one of two things: the polling task, when
 * nothing has been bought and a network is connected, or else a fixed three-second fallback. Both
 * paths end in openNextActivity, which passes on whether an ad is ready and finishes the splash.
 * onStop clears every pending callback on the shared handler, so leaving the screen halts the wait
 * until the next onResume posts it again.
 */
package com.talmerio.signaturemaker.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;
import com.talmerio.signaturemaker.MainActivity;
import androidx.viewbinding.ViewBindings;

import databinding.ActivitySplashBinding;

import preferences.AppPreferences;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends MainActivity {
    public final SplashActivity activity = this;
    public ActivitySplashBinding binding;
    public AppPreferences prefs;
    // Interval between ad checks in milliseconds
    public final int splashDelay = 1000;
    /**
     * Counts polls; starting at 1 with maxRetries 7, at most six polls run, roughly one per
     * second.
     */
    public int retryCount = 1;
    public final int maxRetries = 7;
    public Handler handler = new Handler();
    /**
     * Checks the ad slot once per run. Trace with no ad: runs entering with retryCount 1 through 6
     * each increment it and repost. The run that raises it to 7 also reaches the second check,
     * which removes the post just made and opens the next screen without an ad, about six seconds
     * after onResume.
     */
    public final Runnable adCheckTask = new Runnable() {
        @Override
        public final void run() {
            if (retryCount < maxRetries) {
                if (AppControllerZ.interstitialAd != null) {
                    // Clears any other queued copy of this task before leaving the screen.
                    handler.removeCallbacks(this);
                    binding.textView.setText("Ad Showing");
                    binding.progressBar.setVisibility(View.GONE);

                    openNextActivity(true);
                } else {
                    retryCount++;
                    handler.postDelayed(adCheckTask, splashDelay);
                }

            }
            if (retryCount == maxRetries) {
                handler.removeCallbacks(this);
                binding.textView.setText("Ad Skipped");
                binding.progressBar.setVisibility(View.GONE);
                openNextActivity(false);
            }
            System.out.println("vvvvcr-=" + retryCount);
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View rootView = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        int missingId = R.id.ll_view;
        // Each required child is looked up in turn, and missingId always holds the ID being
        // checked, so the exception below names the first one absent.
        if (ViewBindings.findChildViewById(rootView, R.id.ll_view) != null) {
            missingId = R.id.lottie_main;
            if (ViewBindings.findChildViewById(rootView, R.id.lottie_main) != null) {
                missingId = R.id.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
                if (progressBar != null) {
                    missingId = R.id.textView;
                    TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
                    if (textView != null) {
                        ConstraintLayout root = (ConstraintLayout) rootView;
                        binding = new ActivitySplashBinding(root, progressBar, textView);
                        setContentView(root);

                        prefs = new AppPreferences(activity);

                        if (handler == null) {
                            this.handler = new Handler();
                        }

                        SharedPreferences sharedPreferences = AppControllerZ.preferences;
                        activity.getSharedPreferences("is_in_app_purchased", Context.MODE_PRIVATE).edit();
                        SharedPreferences.Editor countEditor = activity.getSharedPreferences("count", Context.MODE_PRIVATE).edit();
                        SharedPreferences.Editor count2Editor = activity.getSharedPreferences("count2", Context.MODE_PRIVATE).edit();

                        // Both counters are reset to 0 on every splash launch; commit writes
                        // synchronously before returning.
                        countEditor.putInt("pr", 0);
                        countEditor.commit();

                        count2Editor.putInt("pr2", 0);
                        count2Editor.commit();
                        // Launch counter for the rating dialog
                        SharedPreferences ratingPrefs = activity.getSharedPreferences("mpPref", MODE_PRIVATE);
                        // Read, increment, write back: the first launch stores 1, the second 2,
                        // and so on.
                        int counter = ratingPrefs.getInt("ratingDialogFirstTimeCounter", 0);
                        SharedPreferences.Editor ratingEditor = ratingPrefs.edit();
                        counter++;
                        ratingEditor.putInt("ratingDialogFirstTimeCounter", counter);
                        ratingEditor.commit();
                        return;
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message carries that view's resource
        // name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ad polling runs only for non-purchasers with an active connection; purchasers and
        // offline users fall through to the fixed delay.
        if (!AppControllerZ.inAppPurchased) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                if (this.handler != null && this.adCheckTask != null) {
                    this.handler.postDelayed(this.adCheckTask, this.splashDelay);
                }
                return;
            }
        }
        // Posted on handler, so onStop cancels it and the next onResume posts it again.
        handler.postDelayed(() -> {
            openNextActivity(false);
        }, 3000);
    }


    public void openNextActivity(boolean adReady) {
        // The flag defaults to true, so when it was never stored the intro cards open.
        if (prefs.sharedPreferences.getBoolean("IsFirstTimeLaunch", true)) {
            startActivity(new Intent(activity, IntroCardsActivity.class).putExtra("isAdShow", adReady));
        } else {
            startActivity(new Intent(activity, DashboardActivity.class).putExtra("isAdShow", adReady));
        }

        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (handler != null && adCheckTask != null) {
            // Drops a still-queued poll so it cannot start a screen after the splash is gone.
            handler.removeCallbacks(adCheckTask);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.handler != null && this.adCheckTask != null) {
            // A null token removes every callback and message on this handler, both the
            // three-second fallback and the polling task.
            this.handler.removeCallbacksAndMessages(null);
        }
    }
}
