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

import java.util.ArrayList;

import databinding.ActivitySplashBinding;

import preferences.AppPreferences;

/**
 * Splash screen that waits for an interstitial ad, then opens the intro cards on first launch or
 * the dashboard otherwise, passing on whether an ad is ready.
 */
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends MainActivity {
    public static final int DEFAULT_VALUE = 0;
    public final SplashActivity activity = this;
    public ActivitySplashBinding binding;
    public AppPreferences prefs;
    // Interval between ad checks in milliseconds
    public final int splashDelay = 1000;
    public int retryCount = 1;
    public final int maxRetries = 7;
    public Handler handler2 = new Handler();
    /**
     * Polls once per splashDelay. retryCount starts at 1 and rises on each miss, so with
     * maxRetries 7 the sixth run, about 6000 ms after onResume posts it, gives up without an ad.
     */
    public final Runnable adCheckTask = new Runnable() {
        @Override
        public final void run() {
            int i = retryCount;
            int i2 = maxRetries;
            if (i < i2) {
                if (AppControllerZ.interstitialAd != null) {
                    handler2.removeCallbacks(this);
                    binding.textView.setText("Ad Showing");
                    binding.progressBar.setVisibility(View.GONE);

                    // Passed on as the isAdShow extra of the next screen.
                    openNextActivity(true);
                } else {
                    retryCount = i + 1;
                    handler2.postDelayed(adCheckTask, (long) splashDelay);
                }

            }
            // Checked after the increment in the same run, so the repost just made is removed
            // here; otherwise the next run would reach this branch again and launch a second time.
            if (retryCount == i2) {
                handler2.removeCallbacks(this);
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
        // missingId always holds the view being looked up, so the exception below names the first
        // one that is absent.
        int missingId = R.id.ll_view;
        if (ViewBindings.findChildViewById(rootView, R.id.ll_view) != null) {
            missingId = R.id.lottie_main;
            if (ViewBindings.findChildViewById(rootView, R.id.lottie_main) != null) {
                missingId = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
                if (progressBar != null) {
                    missingId = R.id.textView;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView);
                    if (textView != null) {
                        ConstraintLayout root = (ConstraintLayout) rootView;
                        binding = new ActivitySplashBinding(root, progressBar, textView);
                        setContentView(root);

                        prefs = new AppPreferences(activity);

                        if (handler2 == null) {
                            this.handler2 = new Handler();
                        }

                        SharedPreferences sharedPreferences = AppControllerZ.preferences;
                        activity.getSharedPreferences("is_in_app_purchased", Context.MODE_PRIVATE).edit();
                        new ArrayList<>();
                        SharedPreferences.Editor ee = activity.getSharedPreferences("count", Context.MODE_PRIVATE).edit();
                        new ArrayList<>();
                        SharedPreferences.Editor ee2 = activity.getSharedPreferences("count2", Context.MODE_PRIVATE).edit();
                        String it = "pr";
                        String it2 = "pr2";
                        new ArrayList<>();

                        // Both counters go back to 0 on every launch; commit writes synchronously
                        // before setup continues.
                        ee.putInt(it, 0);
                        ee.commit();

                        ee2.putInt(it2, 0);
                        ee2.commit();
                        // Launch counter for the rating dialog
                        SharedPreferences mPrefs;
                        mPrefs = activity.getSharedPreferences("mpPref", MODE_PRIVATE);
                        SharedPreferences sPrefs = mPrefs;
                        // Grows by one on each onCreate, so the first launch stores 1.
                        int counter = sPrefs.getInt("ratingDialogFirstTimeCounter", 0);
                        SharedPreferences.Editor ed1 = mPrefs.edit();
                        counter++;
                        ed1.putInt("ratingDialogFirstTimeCounter", counter);
                        ed1.commit();
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Purchased users and devices without an active connection skip the ad wait and move on
        // after a fixed 3000 ms.
        if (!AppControllerZ.inAppPurchased) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                if (this.handler2 != null && this.adCheckTask != null) {
                    this.handler2.postDelayed(this.adCheckTask, (long) this.splashDelay);
                }
                return;
            }
        }
        // Posted on handler2, so onStop cancels it and the next onResume posts it again.
        handler2.postDelayed(() -> {
            openNextActivity(false);
        }, 3000);
    }


    public void openNextActivity(boolean isShow) {
        // The flag defaults to true, so a fresh install goes to the intro cards.
        if (prefs.sharedPreferences.getBoolean("IsFirstTimeLaunch", true)) {
            startActivity(new Intent(activity, IntroCardsActivity.class).putExtra("isAdShow", isShow));
        } else {
            startActivity(new Intent(activity, DashboardActivity.class).putExtra("isAdShow", isShow));
        }

        // Finishing keeps the splash screen out of the back stack.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (handler2 != null && adCheckTask != null) {
            handler2.removeCallbacks(adCheckTask);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops polling while hidden; retryCount is not reset, so onResume continues from the
        // count already reached.
        if (this.handler2 != null && this.adCheckTask != null) {
            this.handler2.removeCallbacksAndMessages(null);
        }
    }
}
