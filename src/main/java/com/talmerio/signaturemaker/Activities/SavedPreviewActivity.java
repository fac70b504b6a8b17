/*
 * Shows the image the editor saved, offers share targets for it and handles the ways off the
 * screen. onCreate reads the "imagePath" and "isShowAd" extras, sets up banner, native and
 * interstitial ads unless the in-app purchase flag is set, and builds the confirm dialog. Back and
 * the edit button both open that dialog. The finish button restarts the dashboard in a cleared
 * task. Tapping the preview opens a full-screen zoom dialog through BitmapImageTarget.
 */
package com.talmerio.signaturemaker.Activities;

import app.listeners.DialogDismissListener;
import app.listeners.SavedPreviewOrMainListener;
import app.listeners.NextOrDeleteClickListener;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.adapters.ShareAdapter;

import com.as.digital.signaturemaker.docusing.R;
import com.as.digital.signaturemaker.docusing.databinding.ActivitySavedPreviewBinding;
import com.bumptech.glide.Glide;
import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;
import com.talmerio.signaturemaker.MainActivity;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.io.File;

import ads.AdRequest;

/**
 * This activity shows the saved image preview after editing image
 * It also shows next and back buttons for navigation
 *
 */
public class SavedPreviewActivity extends MainActivity implements View.OnClickListener {

    public ImageView previewImage;
    /**
     * Comes from the "imagePath" extra and is null when that extra is missing; then no preview,
     * path text or share Uri is set up. onClick reads it again for the zoom dialog.
     */
    public String imagePath;
    public final SavedPreviewActivity activity = this;
    public final SavedPreviewActivity activityRef = this;
    /**
     * Created once in onCreate and reused by every back press and every edit-button tap.
     */
    public Dialog confirmDialog;
    /**
     * Holds the "isShowAd" extra. An interstitial is requested only when this is true and no
     * purchase was made.
     */
    public boolean showAd;
    /**
     * Parallel to shareIcons and shareBackgrounds: entries match by index, so index 2 pairs
     * "Whatsapp" with whatsapp_icon and whatsapp_color. All three arrays must keep the same
     * seven-entry order.
     */
    public final String[] shareLabels  = { "Other", "Instagram", "Whatsapp", "Facebook", "Messenger", "Twitter", "Mail" };
    public final int[] shareIcons = { R.drawable.share_icon, R.drawable.instagram_icon, R.drawable.whatsapp_icon, R.drawable.fb_icon, R.drawable.messenger_icon, R.drawable.twitter_icon, R.drawable.gmail_icon };
    public final int[] shareBackgrounds = {R.color.Dark_Slate_Grey, R.drawable.instagram_bg, R.color.whatsapp_color, R.color.facebook_color, R.color.messenger_color, R.color.twitter_color, R.color.gmail_color};
    /**
     * Set in onClick when an interstitial object exists at finish time, then sent to the dashboard
     * as the "isAdShow" extra. Once set it stays true.
     */
    public boolean adShown = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The banner is built before the layout is inflated. It is attached to the container only
        // for users without the purchase.
        AdRequest bannerRequest = AppControllerZ.createBannerRequest(2);
        AdView adView = AppControllerZ.createBannerAd(activity, bannerRequest);
        showAd = getIntent().getBooleanExtra("isShowAd", false);
        setContentView(ActivitySavedPreviewBinding.inflate(getLayoutInflater()).getRoot());

        FrameLayout adContainer = findViewById(R.id.ad_view_container);

        TemplateView templateView = findViewById(R.id.ad_template_sm);
        MainActivity.loadNativeAd(activityRef, templateView);

        confirmDialog = new Dialog(activity);
        confirmDialog.setContentView(R.layout.dialog_layout_confirm_del);
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        confirmDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Each dialog button gets this activity and a value, 0 or 1. What the buttons do is
        // decided in those listener classes.
        confirmDialog.findViewById(R.id.keepBtn).setOnClickListener(new SavedPreviewOrMainListener(this,0));
        confirmDialog.findViewById(R.id.removeBtn).setOnClickListener(new NextOrDeleteClickListener(this,1));

        // Both the banner and the interstitial depend on the purchase flag; the interstitial also
        // needs isShowAd to be true.
        if (!AppControllerZ.inAppPurchased) {
            if(showAd) {
                AppControllerZ.showInterstitial(activity);
            }
            adContainer.addView(adView);
        } else {
            adContainer.removeView(adView);
        }

        imagePath = getIntent().getStringExtra("imagePath");

        RecyclerView sharingList = findViewById(R.id.rv_shareOptions);
        previewImage = findViewById(R.id.imageView);
        MaterialCardView ratingButton = findViewById(R.id.cv_ratingBtn);
        TextView imagePathText = findViewById(R.id.tv_image_path);
        RelativeLayout previewHolder = findViewById(R.id.rl_show_iv);

        // Preview image, path text and share Uri are filled only when a path was passed.
        Uri shareUri = null;
        if (null!=imagePath){
            System.out.println("iiiiiiiiiiiiiiiiiiiirt1-="+imagePath);
            Glide.with(activityRef).load(imagePath).into(previewImage);
            imagePathText.setText(imagePath);
            // Receivers get a content:// Uri of the app's FileProvider, not a bare path.
            shareUri = FileProvider.getUriForFile(activity, getString(R.string.file_provider_authority), new File(imagePath));
        }
        MaterialButton editButton = findViewById(R.id.btn_edit);
        MaterialButton finishButton = findViewById(R.id.btn_finish);
        editButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        previewHolder.setOnClickListener(this);
        ratingButton.setOnClickListener(this);

        // Share targets for the saved image
        ShareAdapter shareAdapter = new ShareAdapter(activity, shareLabels,  shareIcons, shareBackgrounds, shareUri);
        sharingList.setAdapter(shareAdapter);

        RatingBar ratingbar = findViewById(R.id.ratingbar);
        // Preset to the full five stars out of five.
        ratingbar.setRating(5);
        ratingbar.setMax(5);
        ratingbar.setNumStars(5);

    }

    /**
     * Back never leaves the screen directly; it only shows the confirm dialog built in onCreate.
     */
    @Override
    public final void onBackPressed() {

        if (confirmDialog != null) {
            confirmDialog.show();
        }

    }

    @Override
    public void onClick(View v) {

        // The edit button takes the same path as back and opens the confirm dialog.
        if (v.getId() == R.id.btn_edit) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_finish) {
            // adShown tracks only whether an interstitial object exists, not whether one was
            // displayed.
            if(AppControllerZ.interstitialAd!=null){
                adShown=true;
            }
            // NEW_TASK together with CLEAR_TASK removes this activity and everything below it,
            // leaving the dashboard as the root of the task. finish() then ends this instance.
            startActivity(new Intent(activity, DashboardActivity.class).putExtra("isAdShow",adShown).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else if (v.getId() == R.id.cv_ratingBtn) {
            // Opens the app_url string resource in whatever app handles ACTION_VIEW for it.
            String url = getResources().getString(R.string.app_url);
            Intent rateIntent = new Intent(Intent.ACTION_VIEW);
            rateIntent.setData(Uri.parse(url));
            startActivity(rateIntent);
        } else if (v.getId() == R.id.rl_show_iv) {
            // A new full-screen dialog with a black background is built on each tap. Its close
            // button dismisses it through DialogDismissListener.
            Dialog dialog = new Dialog(v.getContext());
            dialog.setContentView(R.layout.dialog_layout_img_preview);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.black);
            ImageView closeBtn = dialog.findViewById(R.id.close_btn_sq_iv);
            ImageView zoomImage = dialog.findViewById(R.id.iv_zoomable);
            closeBtn.setOnClickListener(new DialogDismissListener(dialog));
            // Loads the saved file as a Bitmap; BitmapImageTarget puts it on the zoomable view
            // once it is ready.
            Glide.with(activityRef).asBitmap().load(imagePath).into(new BitmapImageTarget(zoomImage));
            dialog.show();
        }
    }

}
