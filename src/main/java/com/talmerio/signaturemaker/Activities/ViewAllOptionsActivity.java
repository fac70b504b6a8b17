/*
 * Hub screen that lists the app's tools. onCreate inflates the layout by hand, checks each
 * required view through findRequiredView and wraps the views in ViewAllOptionsBinding. It attaches
 * a banner ad only when inAppPurchased is false, passes the result of startBillingSetup to
 * showPurchaseDialog and routes every button to onClick. onClick maps each view id to one of five
 * outcomes: an activity intent, a store-page link, a toast, the picker dialog or the purchase
 * slides. Only the intent cases reach the shared startActivity at the end. Results with request
 * code 199 arrive in onActivityResult, which forwards the returned URI to CropDocActivity in the
 * imgUriPath extra.
 */
package com.talmerio.signaturemaker.Activities;

import app.listeners.ViewAllBackClickListener;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;
import com.talmerio.signaturemaker.MainActivity;
import com.google.android.gms.ads.AdView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.layout.ViewAllOptionsBinding;

public class ViewAllOptionsActivity extends MainActivity
        implements View.OnClickListener {

    /**
     * Self-reference used as the Context for the ad, the dialogs and the intents; it is the same
     * object as this.
     */
    public final ViewAllOptionsActivity activity = this;
    public ViewAllOptionsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing the translucent status flag stops content from being laid out beneath the
        // status bar.
        activity.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        );

        // The banner is built before the layout exists and is attached to its container only after
        // the purchase check below.
        final AdView adView =
                AppControllerZ.createBannerAd(
                        activity,
                        AppControllerZ.createBannerRequest(
                                2
                        )
                );

        // The layout is inflated with no parent; setContentView below installs it as the content
        // view.
        View root = getLayoutInflater().inflate(
                R.layout.activity_view_all_options,
                null,
                false
        );

        // Each lookup throws if the id is absent, so a layout missing any of these views fails
        // here and not later with a null reference.
        FrameLayout adViewContainer = findRequiredView(root, R.id.ad_view_container);
        MaterialButton btn10TextPdf = findRequiredView(root, R.id.btn10_textPdf);
        MaterialButton btn11ImgPdf = findRequiredView(root, R.id.btn11_imgPdf);
        MaterialButton btn1AutoSign = findRequiredView(root, R.id.btn1_AutoSign);
        MaterialButton btn2ManualSign = findRequiredView(root, R.id.btn2_manualSign);
        MaterialButton btn3SignImg = findRequiredView(root, R.id.btn3_signImg);
        MaterialButton btn4SignPdf = findRequiredView(root, R.id.btn4_signPdf);
        MaterialButton btn5ImgOcr = findRequiredView(root, R.id.btn5_imgOcr);
        MaterialButton btn6PdfOcr = findRequiredView(root, R.id.btn6_pdfOcr);
        MaterialButton btn7ScanSign = findRequiredView(root, R.id.btn7_scanSign);
        MaterialButton btn8ImgWater = findRequiredView(root, R.id.btn8_imgWater);
        MaterialButton btn9PdfWater = findRequiredView(root, R.id.btn9_pdfWater);
        LottieAnimationView btnBuy = findRequiredView(root, R.id.btn_buy);
        MaterialButton btnCreateStamps = findRequiredView(root, R.id.btn_createStamps);
        MaterialButton btnMyCreation = findRequiredView(root, R.id.btnMyCreation);
        MaterialButton btnScanCard = findRequiredView(root, R.id.btn_scan_card);
        MaterialButton btnStampImg = findRequiredView(root, R.id.btn_StampImg);
        MaterialButton btnStampPdf = findRequiredView(root, R.id.btn_stampPdf);
        MaterialButton othBtn1 = findRequiredView(root, R.id.othBtn_1);
        MaterialButton othBtn2 = findRequiredView(root, R.id.othBtn_2);
        MaterialButton othBtn3 = findRequiredView(root, R.id.othBtn_3);
        MaterialButton othBtn4 = findRequiredView(root, R.id.othBtn_4);
        MaterialButton othBtn5 = findRequiredView(root, R.id.othBtn_5);
        MaterialToolbar toolbar = findRequiredView(root, R.id.toolbar);

        // The labels are only required to be present in the layout
        findRequiredView(root, R.id.tv_0);
        findRequiredView(root, R.id.tv_hd_none_0);
        findRequiredView(root, R.id.tv_hd_none_1);
        findRequiredView(root, R.id.tv_hd_none_2);
        findRequiredView(root, R.id.tv_hd_none_3);
        findRequiredView(root, R.id.tv_hd_none_4);
        findRequiredView(root, R.id.tv_hd_none_5);
        findRequiredView(root, R.id.tv_hd_none_6);

        // The cast requires the layout's root element to be a ConstraintLayout; otherwise it
        // throws ClassCastException.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        binding = new ViewAllOptionsBinding(
                rootLayout,
                adViewContainer,
                btn10TextPdf,
                btn11ImgPdf,
                btn1AutoSign,
                btn2ManualSign,
                btn3SignImg,
                btn4SignPdf,
                btn5ImgOcr,
                btn6PdfOcr,
                btn7ScanSign,
                btn8ImgWater,
                btn9PdfWater,
                btnBuy,
                btnCreateStamps,
                btnMyCreation,
                btnScanCard,
                btnStampImg,
                btnStampPdf,
                othBtn1,
                othBtn2,
                othBtn3,
                othBtn4,
                othBtn5,
                toolbar
        );

        setContentView(rootLayout);

        // inAppPurchased is read once, at creation. The banner is added only for users who have
        // not bought; otherwise it is never attached.
        if (!AppControllerZ.inAppPurchased) {
            binding.adViewContainer.addView(adView);
        } else {
            binding.adViewContainer.removeView(adView);
        }

        // Billing setup starts on every creation, and its result goes straight to the purchase
        // dialog.
        showPurchaseDialog(
                activity,
                startBillingSetup()
        );

        setSupportActionBar(
                binding.toolbar
        );

        // Toolbar navigation clicks go to ViewAllBackClickListener and not to onClick.
        binding.toolbar.setNavigationOnClickListener(
                new ViewAllBackClickListener(
                        this
                )
        );


        // All the tool, store-link and buy buttons share this activity's onClick, which tells them
        // apart by view id.
        binding.btn1AutoSign.setOnClickListener(this);
        binding.btn2ManualSign.setOnClickListener(this);
        binding.btn3SignImg.setOnClickListener(this);
        binding.btn4SignPdf.setOnClickListener(this);
        binding.btn5ImgOcr.setOnClickListener(this);
        binding.btn6PdfOcr.setOnClickListener(this);
        binding.btn7ScanSign.setOnClickListener(this);
        binding.btn8ImgWater.setOnClickListener(this);
        binding.btn9PdfWater.setOnClickListener(this);
        binding.btn10TextPdf.setOnClickListener(this);
        binding.btn11ImgPdf.setOnClickListener(this);
        binding.btnCreateStamps.setOnClickListener(this);
        binding.btnMyCreation.setOnClickListener(this);
        binding.btnScanCard.setOnClickListener(this);
        binding.btnStampImg.setOnClickListener(this);
        binding.btnStampPdf.setOnClickListener(this);

        binding.othBtn1.setOnClickListener(this);
        binding.othBtn2.setOnClickListener(this);
        binding.othBtn3.setOnClickListener(this);
        binding.othBtn4.setOnClickListener(this);
        binding.othBtn5.setOnClickListener(this);
        binding.btnBuy.setOnClickListener(this);

    }

    // Looks up a view of the inflated layout and fails when the layout lacks it
    @SuppressWarnings("unchecked")
    private static <T extends View> T findRequiredView(View root, int id) {
        // findChildViewById searches root's descendants for the id; a null result means the layout
        // lacks that view.
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message includes the full resource name of the id, so the missing view can be
            // identified.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        // The cast is unchecked, and T is inferred from the caller's variable. A view of the wrong
        // class therefore fails with ClassCastException at the caller's assignment, not here.
        return (T) view;
    }

    @Override

    public void onClick(View view) {
        // Branches that return early leave this unassigned. Every branch that falls through to
        // startActivity assigns it.
        Intent intent;

        int id = view.getId();

        // Each tool button opens its own screen by class; these branches only build the intent and
        // leave starting it to the end of the method.
        if (id == R.id.btn1_AutoSign) {
            intent = new Intent(activity, TextInputActivity.class);

        } else if (id == R.id.btn2_manualSign) {
            intent = new Intent(activity, ManualDrawSignActivity.class);

        } else if (id == R.id.btn3_signImg) {
            intent = new Intent(activity, SignImageActivity.class);

        } else if (id == R.id.btn4_signPdf) {
            intent = new Intent(activity, PdfSignActivity.class);

        } else if (id == R.id.btn5_imgOcr) {
            intent = new Intent(activity, ImageOcrActivity.class);

        } else if (id == R.id.btn6_pdfOcr) {
            intent = new Intent(activity, PdfOcrActivity.class);

        } else if (
                id == R.id.btn7_scanSign ||
                id == R.id.btn_scan_card
        ) {
            // Both scan buttons share the picker dialog and return early, because no intent is
            // built for them.
            showPickerOptionsDialog(
                    activity
            );

            return;
        } else if (id == R.id.btn8_imgWater) {
            intent = new Intent(activity, ImageWaterMarkActivity.class);

        } else if (id == R.id.btn9_pdfWater) {
            intent = new Intent(activity, PdfWaterMarkActivity.class);

        } else if (id == R.id.btn10_textPdf) {
            intent = new Intent(activity, TextToPdfActivity.class);

        } else if (id == R.id.btn11_imgPdf) {
            intent = new Intent(activity, ImageToPdfActivity.class);

        } else if (id == R.id.btn_StampImg) {
            intent = new Intent(activity, ImageStampsActivity.class);

        } else if (id == R.id.btn_stampPdf) {
            intent = new Intent(activity, PdfStampActivity.class);

        } else if (id == R.id.othBtn_1) {
            // The store-link buttons build an ACTION_VIEW intent with a listing URL and let the
            // system choose the app that opens it.
            intent = new Intent(
                    Intent.ACTION_VIEW
            );

            intent.setData(Uri.parse(
                    "https://play.google.com/store/apps/details?id=com.example.alpha"
            ));

        } else if (id == R.id.othBtn_2) {
            intent = new Intent(
                    Intent.ACTION_VIEW
            );

            intent.setData(Uri.parse(
                    "https://play.google.com/store/apps/details?id=com.example.beta"
            ));

        } else if (id == R.id.othBtn_3) {
            intent = new Intent(
                    Intent.ACTION_VIEW
            );

            intent.setData(Uri.parse(
                    "https://play.google.com/store/apps/details?id=com.example.gamma"
            ));

        } else if (id == R.id.othBtn_4) {
            intent = new Intent(
                    Intent.ACTION_VIEW
            );

            intent.setData(Uri.parse(
                    "https://play.google.com/store/apps/details?id=com.example.delta"
            ));

        } else if (id == R.id.othBtn_5) {
            intent = new Intent(
                    Intent.ACTION_VIEW
            );

            intent.setData(Uri.parse(
                    "https://play.google.com/store/apps/details?id=com.example.epsilon"
            ));

        } else if (id == R.id.btn_createStamps) {
            // Stamp creation only shows a toast and opens nothing.
            String text = "Coming Soon";

            showToast(
                    text
            );

            return;

        } else if (id == R.id.btnMyCreation) {
            intent = new Intent(activity, SavedImagesActivity.class);

        } else if (id == R.id.btn_buy) {
            // Buy opens the purchase slides only when nothing has been purchased yet; otherwise
            // the user gets a toast.
            if (!AppControllerZ.inAppPurchased) {
                showPurchaseSlides();
            } else {
                String text = "You already have purchased";

                showToast(
                        text
                );

            }

            return;
        } else {
            // Any other clicked view is ignored.
            return;
        }

        // Reached only by branches that assigned intent.
        startActivity(intent);
    }

    @Override
    public final void onActivityResult(
            final int requestCode,
            final int resultCode,
            final Intent data
    ) {
        super.onActivityResult(requestCode,
                resultCode,
                data
        );

        // Only request code 199 with RESULT_OK and non-null data is handled; anything else returns
        // after the super call.
        if (!(
                (requestCode == 199) &&
                (resultCode == RESULT_OK) &&
                data != null
        )) {
            return;
        }

        // The URI comes from getData first. When that is null, the fallback reads a Parcelable
        // extra named path.
        Uri uri = data.getData();

        if (uri != null) {
            startActivity(
                    new Intent(
                            activity,
                            CropDocActivity.class
                    ).putExtra("imgUriPath",
                            uri.toString()
                    )
            );
        } else {
            // Either way, the URI is passed on as a string in the imgUriPath extra.
            uri = data.getParcelableExtra("path");
            startActivity(
                    new Intent(
                            activity,
                            CropDocActivity.class
                    ).putExtra("imgUriPath",
                            uri.toString()
                    )
            );
        }

    }

}
