/*
 * Collects a line of text on a screen that carries a bottom banner ad and may open with an
 * interstitial. onCreate builds the banner first, binds the layout after checking each required
 * view, then decides on ads from the purchase state and the isAdShow extra. Text changes go to a
 * TextInputWatcher and the next button to a DialogClickListener, both given this activity, and an
 * incoming text extra pre-fills the field.
 */
package com.talmerio.signaturemaker.Activities;

import app.listeners.TextInputWatcher;
import app.listeners.DialogClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;
import com.talmerio.signaturemaker.MainActivity;
import com.google.android.gms.ads.AdView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import me.grantland.widget.AutofitTextView;

import ads.AdRequest;

import databinding.ActivityTextInputBinding;

public class TextInputActivity extends MainActivity {
    public final TextInputActivity activity = this;
    public ActivityTextInputBinding binding;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        //-----------------Banner_Ad------------------------------------------------------------------------------------
        AdRequest bannerRequest = AppControllerZ.createBannerRequest(2);
        AdView bannerAd = AppControllerZ.createBannerAd(activity, bannerRequest);
        //-----------------Banner_Ad------------------------------------------------------------------------------------
        View rootView = getLayoutInflater().inflate(R.layout.activity_text_input, null, false);
        // missingId tracks the view being checked, so the exception at the end names the first
        // absent one; ainmView, layout1 and toolbar are checked but not kept in the binding.
        int missingId = R.id.ad_view_container;
        FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, R.id.ad_view_container);
        if (adViewContainer != null) {
            missingId = R.id.ainmView;
            if (ViewBindings.findChildViewById(rootView, R.id.ainmView) != null) {
                missingId = R.id.editText;
                TextInputEditText editText = ViewBindings.findChildViewById(rootView, R.id.editText);
                if (editText != null) {
                    missingId = R.id.layout1;
                    if (ViewBindings.findChildViewById(rootView, R.id.layout1) != null) {
                        missingId = R.id.nextBtn;
                        MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, R.id.nextBtn);
                        if (nextBtn != null) {
                            missingId = R.id.textView;
                            AutofitTextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
                            if (textView != null) {
                                missingId = R.id.toolbar;
                                if (ViewBindings.findChildViewById(rootView, R.id.toolbar) != null) {
                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                    binding = new ActivityTextInputBinding(root, adViewContainer, editText,
                                            nextBtn, textView);
                                    setContentView(root);
                                    // Defaults to false, so opening this screen without the extra
                                    // never shows an interstitial.
                                    boolean showInterstitialAd = getIntent().getBooleanExtra("isAdShow", false);
                                    if (AppControllerZ.inAppPurchased) {
                                        // Purchasers never get the banner attached, and removing
                                        // it leaves the container empty.
                                        binding.adViewContainer.removeView(bannerAd);
                                    } else {
                                        if (showInterstitialAd) {
                                            // Shown before the banner is added, and only for
                                            // non-purchasers whose caller asked for it.
                                            AppControllerZ.showInterstitial(activity);
                                        }
                                        binding.adViewContainer.addView(bannerAd);
                                    }
                                    // Attached before the text extra is set, so the pre-filled
                                    // text also reaches the watcher.
                                    binding.editText.addTextChangedListener(new TextInputWatcher(this));
                                    // Opened for request 54 to edit a placed text: the field
                                    // starts with that text.
                                    if (getIntent().hasExtra("text")) {
                                        binding.editText.setText(getIntent().getStringExtra("text"));
                                    }
                                    binding.nextBtn.setOnClickListener(new DialogClickListener(1, this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message gives its resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(missingId)));
    }


}
