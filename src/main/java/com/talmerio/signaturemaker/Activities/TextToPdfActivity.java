/*
 * Turns typed or pasted text into a one-page PDF saved in the public Documents folder. onCreate
 * checks and binds the layout, places the banner according to the purchase state, starts billing
 * and its purchase dialog, sets up the toolbar, and creates the page list and writer; every button
 * routes to onClick. Pressing the make button captures the edit text as a bitmap and hands it to
 * createPdf. createPdf sizes a page to that view, names the file by timestamp and queues a PdfTask
 * on a shared single-thread executor. The listener's onSuccess stores the path that the open
 * button later passes to PdfViewActivity.
 */
package com.talmerio.signaturemaker.Activities;

import app.listeners.TextToPdfWatcher;
import app.listeners.BackNavigationListener;

import android.content.SharedPreferences;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import util.FileNameUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;
import com.talmerio.signaturemaker.MainActivity;
import com.google.android.gms.ads.AdView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;

import me.grantland.widget.AutofitTextView;

import ads.AdRequest;

import pdf.PageList;
import pdf.PdfExecutor;
import pdf.PdfPage;
import pdf.PdfProgressListener;
import pdf.PdfTask;
import pdf.PdfWriter;

import databinding.ActivityTextToPdfBinding;

public class TextToPdfActivity extends MainActivity implements View.OnClickListener {
    public ActivityTextToPdfBinding binding;
    public final TextToPdfActivity activity = this;
    /**
     * Created once in onCreate and kept for the activity's life, so each createPdf call appends
     * another page to it.
     */
    public PageList pageList;
    public PdfWriter pdfWriter;
    /**
     * Null until a write succeeds; the open button does nothing while it is null.
     */
    public String savedPdfPath;
    public final String logTag = "TextToPdfActivity_01";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        //-----------------Banner_Ad------------------------------------------------------------------------------------
        AdRequest bannerRequest = AppControllerZ.createBannerRequest(2);
        AdView bannerAd = AppControllerZ.createBannerAd(activity, bannerRequest);
        //-----------------Banner_Ad------------------------------------------------------------------------------------

        View rootView = getLayoutInflater().inflate(R.layout.activity_text_to_pdf, null, false);
        // missingId follows the view being checked so the exception names the first absent one;
        // cvSavedPdf, cv_top_add_img, lottieAnimView and pasteTextBtn are checked but left out of
        // the binding.
        int missingId = R.id.ad_view_container;
        FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, R.id.ad_view_container);
        if (adViewContainer != null) {
            missingId = R.id.btn_buy;
            LottieAnimationView btnBuy = ViewBindings.findChildViewById(rootView, R.id.btn_buy);
            if (btnBuy != null) {
                missingId = R.id.cvSavedPdf;
                if (ViewBindings.findChildViewById(rootView, R.id.cvSavedPdf) != null) {
                    missingId = R.id.cv_top_add_img;
                    if (ViewBindings.findChildViewById(rootView, R.id.cv_top_add_img) != null) {
                        missingId = R.id.editText;
                        TextInputEditText editText = ViewBindings.findChildViewById(rootView, R.id.editText);
                        if (editText != null) {
                            missingId = R.id.hintText;
                            MaterialButton hintText = ViewBindings.findChildViewById(rootView, R.id.hintText);
                            if (hintText != null) {
                                missingId = R.id.lottieAnimView;
                                if (ViewBindings.findChildViewById(rootView, R.id.lottieAnimView) != null) {
                                    missingId = R.id.makePdfBtn;
                                    MaterialButton makePdfBtn = ViewBindings.findChildViewById(rootView, R.id.makePdfBtn);
                                    if (makePdfBtn != null) {
                                        missingId = R.id.openPdfBtn;
                                        MaterialButton openPdfBtn = ViewBindings.findChildViewById(rootView, R.id.openPdfBtn);
                                        if (openPdfBtn != null) {
                                            missingId = R.id.pasteTextBtn;
                                            if (ViewBindings.findChildViewById(rootView, R.id.pasteTextBtn) != null) {
                                                missingId = R.id.toolbar;
                                                MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                if (toolbar != null) {
                                                    missingId = R.id.tvSavedPath;
                                                    AutofitTextView tvSavedPath = ViewBindings.findChildViewById(rootView, R.id.tvSavedPath);
                                                    if (tvSavedPath != null) {
                                                        ConstraintLayout root = (ConstraintLayout) rootView;
                                                        binding = new ActivityTextToPdfBinding(root, adViewContainer, btnBuy,
                                                                editText, hintText, makePdfBtn, openPdfBtn, toolbar, tvSavedPath);
                                                        setContentView(root);
                                                        // Purchasers never have the banner attached;
                                                        // everyone else gets it in the ad container.
                                                        if (AppControllerZ.inAppPurchased) {
                                                            binding.adViewContainer.removeView(bannerAd);
                                                        } else {
                                                            binding.adViewContainer.addView(bannerAd);
                                                        }
                                                        // The preferences returned by the billing setup go
                                                        // straight to the purchase dialog, so setup must run
                                                        // first.
                                                        SharedPreferences sharedPreferences = startBillingSetup();
                                                        showPurchaseDialog(activity, sharedPreferences);
                                                        // --------------- TOOL -----------------
                                                        setSupportActionBar(binding.toolbar);
                                                        binding.toolbar.setNavigationOnClickListener(new BackNavigationListener(this, 1));
                                                        // --------------- TOOL ------------------
                                                        pageList = new PageList(getApplicationContext());
                                                        // This writer is replaced by a fresh one in
                                                        // createPdf over the same page list.
                                                        pdfWriter = new PdfWriter(pageList, getApplicationContext());

                                                        // All five views share onClick, which dispatches on
                                                        // the view ID.
                                                        binding.editText.setOnClickListener(this);
                                                        binding.btnBuy.setOnClickListener(this);
                                                        binding.hintText.setOnClickListener(this);
                                                        binding.makePdfBtn.setOnClickListener(this);
                                                        binding.openPdfBtn.setOnClickListener(this);

                                                        binding.editText.addTextChangedListener(new TextToPdfWatcher(this));
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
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

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Tapping either the field or the hint button hides the hint so the text can be typed.
        if ((id == R.id.editText) || (id == R.id.hintText)) {
            binding.hintText.setVisibility(View.GONE);
            return;
        } else if (id == R.id.makePdfBtn) {

            // The bitmap comes from the edit text as shown on screen; a null result means no PDF
            // is created.
            Bitmap bitmap = captureCroppedView(binding.editText);
            // From API 29 the PDF is made without asking for permissions; below that,
            // requestStoragePermission must return true first. A null capture creates nothing in
            // either case.
            if (Build.VERSION.SDK_INT >=29){ if (bitmap != null) { createPdf(bitmap); } }else{
                if (requestStoragePermission(activity)) {
                    if (bitmap != null) {
                        createPdf(bitmap);
                    }
                }
            }
        } else if (id == R.id.openPdfBtn) {
            // savedPdfPath is set only in onSuccess, so until a write succeeds the tap is ignored.
            if (savedPdfPath != null) {
                Intent intent = new Intent(activity, PdfViewActivity.class);
                intent.putExtra("pdfFilePath", savedPdfPath);
                startActivity(intent);
            }
        } else if (id == R.id.btn_buy) {
            if (!AppControllerZ.inAppPurchased) {
                // Non-purchasers see the purchase slides; purchasers get a toast instead.
                showPurchaseSlides();
            } else {
                showToast("You already have purchased");
            }
        }
    }

    public void createPdf(Bitmap bitmap) {
        // New page sized to the edit text
        PdfPage page = new PdfPage();
        // The page takes the edit text's current on-screen height and width in pixels.
        page.height = binding.editText.getHeight();
        page.width = binding.editText.getWidth();
        // Add the page to the page list
        pageList.add(page);
        // A new writer is built over the page list after the page is added, replacing the one from
        // onCreate.
        pdfWriter = new PdfWriter(pageList, getApplicationContext());
        // Locale.US keeps the digits ASCII whatever the device locale. The name is sig_, then day,
        // month and four-digit year, an underscore, 24-hour hours, minutes and seconds, then .pdf,
        // so two writes within the same second get the same name.
        String format = new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.US).format(new Date());
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), FileNameUtil.concat("sig_", format, ".pdf"));
        // onProgress only logs the done and total counts; the other two callbacks update the
        // buttons and the saved-path text.
        PdfProgressListener listener = new PdfProgressListener() {
            @Override
            public void onProgress(int done, int total) {
                Log.e(logTag, "onProgress: " + done + "  " + total);
            }

            @Override
            public void onSuccess(String path) {
                // Storing the path is what makes the open button's click do anything.
                savedPdfPath = path;
                binding.makePdfBtn.setVisibility(View.GONE);
                binding.openPdfBtn.setVisibility(View.VISIBLE);
                binding.tvSavedPath.setText(path);
                showToast("Succeed! File Saved\n" + path);
            }

            @Override
            public void onError(Throwable error) {
                Toast.makeText(getApplicationContext(), "onError", Toast.LENGTH_SHORT).show();
                Log.e(logTag, "onError: ", error);
                // Bringing the make button back lets the user try again; the page already added
                // stays in pageList.
                binding.makePdfBtn.setVisibility(View.VISIBLE);
            }
        };
        pdfWriter.pageStart = 0;
        pdfWriter.pageEnd = 0;
        // Hidden before the work starts so it cannot be pressed again mid-write; onSuccess swaps
        // in the open button, onError brings it back.
        binding.makePdfBtn.setVisibility(View.GONE);
        showToast("Doing");
        pdfWriter.write(listener, 1);
        // Getting [PdfExecutor] instance
        if (PdfExecutor.instance == null) {
            synchronized (PdfExecutor.lock) {
                PdfExecutor.instance = new PdfExecutor(Executors.newSingleThreadExecutor());
            }
        }
        // The file is written on the executor's thread, not the UI thread; results come back only
        // through the listener.
        PdfExecutor.instance.executor.execute(new PdfTask(pdfWriter, bitmap, listener, file));
    }




}
