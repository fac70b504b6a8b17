/*
 * Shows a PDF whose file path arrives in the "pdfFilePath" intent extra, under a toolbar, with a
 * banner ad for users who have not purchased. onCreate checks each required view from
 * activity_pdf_view in turn and builds the binding from them. It then sets the content view,
 * attaches or removes the banner, wires toolbar navigation and loads the file. A missing view
 * throws a NullPointerException naming that view's resource.
 */
package com.talmerio.signaturemaker.Activities;

import app.layout.PdfViewerBinding;
import app.listeners.PdfViewBackClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;
import com.talmerio.signaturemaker.MainActivity;
import com.google.android.gms.ads.AdView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.pdfview.PDFView;

import java.io.File;

import ads.AdRequest;

public class PdfViewActivity extends MainActivity
{

    /**
     * Assigned only after every required view is found; stays null if onCreate throws.
     */
    public PdfViewerBinding binding;
    public final PdfViewActivity context = this;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdRequest bannerRequest = AppControllerZ.createBannerRequest(2);
        // The banner is created before inflation; whether it is attached depends on
        // AppControllerZ.inAppPurchased.
        AdView bannerAd = AppControllerZ.createBannerAd(context, bannerRequest);

        View rootView = getLayoutInflater().inflate(R.layout.activity_pdf_view, null, false);
        int missingId;
        bind:
        {
            // missingId holds the id being checked, so a break leaves the id of the first missing
            // view for the exception after the block.
            missingId = R.id.ad_view_container;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, missingId);
            if (adViewContainer == null)
                break bind;
            // btn_buy must exist but is not kept in the binding.
            missingId = R.id.btn_buy;
            if (ViewBindings.findChildViewById(rootView, missingId) == null)
                break bind;
            missingId = R.id.pdfView;
            PDFView pdfView = ViewBindings.findChildViewById(rootView, missingId);
            if (pdfView == null)
                break bind;
            missingId = R.id.saveBtn;
            // saveBtn is stored in the binding, but no click listener is set on it in this
            // activity.
            ImageView saveBtn = ViewBindings.findChildViewById(rootView, missingId);
            if (saveBtn == null)
                break bind;
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, missingId);
            if (toolbar == null)
                break bind;

            // Assumes the layout root is a ConstraintLayout; any other type throws
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;
            binding = new PdfViewerBinding(root, adViewContainer, pdfView, saveBtn, toolbar);
            setContentView(root);

            if (!AppControllerZ.inAppPurchased) {
                binding.adViewContainer.addView(bannerAd);
            } else {
                binding.adViewContainer.removeView(bannerAd);
            }

            setSupportActionBar(binding.toolbar);
            // Back navigation from the toolbar goes through PdfViewBackClickListener, which
            // receives this activity.
            binding.toolbar.setNavigationOnClickListener(new PdfViewBackClickListener(this));

            Intent intent = getIntent();
            String pdfFilePath = intent.getStringExtra("pdfFilePath");

            // Load the PDF from the file path using PDFView
            if (pdfFilePath != null) {
                File file = new File(pdfFilePath);
                binding.pdfView.fromFile(file).show();
            }
            return;
        }
        // Reached only by a break from the block above.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

}
