/*
 * Turns one picked gallery image into a PDF file in the public Documents directory and then lets
 * the user open that file in PdfViewActivity. onActivityResult keeps the whole result Intent in
 * selectedImageIntent and previews the image; the make button passes that Intent to generatePdf,
 * which queues a PdfGenerateTask on a shared single-thread executor. The task's callback either
 * records savedPdfPath and shows the saved-path card and open button, or restores the make button.
 * The steps must run in order: pick an image, make the PDF, then open it, since each click checks
 * the state the previous step leaves behind.
 */
package com.talmerio.signaturemaker.Activities;

import app.listeners.ActionClickListener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import util.FileNameUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.as.digital.signaturemaker.docusing.R;
import com.bumptech.glide.RequestBuilder;
import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;
import com.talmerio.signaturemaker.MainActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;

import me.grantland.widget.AutofitTextView;

import ads.AdRequest;

import pdf.PdfConverter;
import pdf.PdfOptions;
import pdf.PdfExecutor;
import pdf.PdfGenerateTask;
import pdf.PdfProgressCallback;

import bindings.ActivityPdfBinding;

public class ImageToPdfActivity extends MainActivity implements View.OnClickListener {
  public final ImageToPdfActivity activityRef = this;
  public final ImageToPdfActivity contextRef = this;
  public final String TAG = "ImageToPdfActivity_01";
  public ActivityPdfBinding binding;
  public PdfConverter pdfConverter;
  public PdfOptions pdfOptions;
  /**
   * Set only by the callback's onFinish, so it stays null until a PDF has been written.
   */
  public String savedPdfPath;
  /**
   * The whole result Intent is kept, not just its URI, because generatePdf hands it to the
   * conversion task; while null, the make button does nothing.
   */
  public Intent selectedImageIntent;

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 100 && resultCode == RESULT_OK) {

      // Get the uri of the image from data
      if (data != null) {

        // Stored before the URI check, so a result with no URI still replaces any earlier
        // selection.
        selectedImageIntent = data;
        Uri selectedImageUri = selectedImageIntent.getData();

        // update the preview image in the layout
        if (selectedImageUri != null) {
          RequestBuilder<Bitmap> request =
              com.bumptech.glide.Glide.with(contextRef).asBitmap().load(selectedImageUri);
          request.into(
              new target.BitmapTarget<Bitmap>() {
                @Override
                public final void onResourceReady(Bitmap bitmap) {
                  binding.imageView.setImageBitmap(bitmap);
                  // The add button disappears once a preview exists; tapping the image itself
                  // still reopens the gallery.
                  binding.addImgBtn.setVisibility(View.GONE);
                }

                @Override
                public final void onLoadCleared(Drawable drawable) {}
              });
        }
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The ad is built in every case, but it is attached only when no purchase is recorded.
    AdRequest bannerRequest = AppControllerZ.createBannerRequest(2);
    AdView adView = AppControllerZ.createBannerAd(activityRef, bannerRequest);

    View root = getLayoutInflater().inflate(R.layout.activity_image_to_pdf, null, false);
    FrameLayout adViewContainer = (FrameLayout) requireView(root, R.id.ad_view_container);
    MaterialButton addImgBtn = (MaterialButton) requireView(root, R.id.addImgBtn);
    LottieAnimationView btnBuy = (LottieAnimationView) requireView(root, R.id.btn_buy);
    CardView cvSavedPdf = (CardView) requireView(root, R.id.cvSavedPdf);
    ImageView imageView = (ImageView) requireView(root, R.id.imageView);
    LottieAnimationView lottieProgressView =
        (LottieAnimationView) requireView(root, R.id.lottieProgressView);
    MaterialButton makePdfBtn = (MaterialButton) requireView(root, R.id.makePdfBtn);
    // The result is not kept; the call only checks that the view exists.
    requireView(root, R.id.mcv_top_add_img);
    MaterialButton openPdfBtn = (MaterialButton) requireView(root, R.id.openPdfBtn);
    ImageView saveBtn = (ImageView) requireView(root, R.id.saveBtn);
    MaterialToolbar toolbar = (MaterialToolbar) requireView(root, R.id.toolbar);
    AutofitTextView tvSavedPath = (AutofitTextView) requireView(root, R.id.tvSavedPath);

    ConstraintLayout rootLayout = (ConstraintLayout) root;
    binding =
        new ActivityPdfBinding(
            rootLayout,
            adViewContainer,
            addImgBtn,
            btnBuy,
            cvSavedPdf,
            imageView,
            lottieProgressView,
            makePdfBtn,
            openPdfBtn,
            saveBtn,
            toolbar,
            tvSavedPath);
    setContentView(rootLayout);

    final boolean purchased = AppControllerZ.inAppPurchased;
    if (!purchased) {
      binding.adViewContainer.addView(adView);
    } else {
      binding.adViewContainer.removeView(adView);
    }

    // Installs the toolbar as the action bar
    setSupportActionBar(binding.toolbar);
    // Setting click listener for navigation icon
    binding.toolbar.setNavigationOnClickListener(new ActionClickListener(0, this));

    binding.addImgBtn.setOnClickListener(this);
    binding.makePdfBtn.setOnClickListener(this);
    binding.openPdfBtn.setOnClickListener(this);
    binding.imageView.setOnClickListener(this);
    binding.btnBuy.setOnClickListener(this);

    // One options object is shared: the page size set below is applied after this converter is
    // built, and generatePdf builds a fresh converter from the same object for every run.
    pdfOptions = new PdfOptions(getApplicationContext());

    pdfConverter = new PdfConverter(pdfOptions, getApplicationContext());

    pdfOptions.pageHeight = 842;
    pdfOptions.pageWidth = 595;

    // The purchase dialog is requested on every creation of this screen, with the result of
    // startBillingSetup.
    showPurchaseDialog(activityRef, startBillingSetup());
  }

  // Looks up a view of the inflated layout and fails if it is missing.
  private static View requireView(View root, int id) {
    // Returns null when no view with this id exists under root, and the thrown message carries the
    // resource name so the missing id can be identified.
    View view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }

  @Override
  public void onClick(View view) {
    final int viewID = view.getId();

    // Both the add button and the preview image start the gallery pick with code 100, the only
    // code onActivityResult handles.
    if (viewID == R.id.addImgBtn || viewID == R.id.imageView) {
      MainActivity.pickImageFromGallery(activityRef, 100);
      return;
    } else if (viewID == R.id.openPdfBtn) {
      // savedPdfPath is set only in onFinish, so before a PDF exists this shows the failure toast.
      if (savedPdfPath != null) {
        Intent intent = new Intent(activityRef, PdfViewActivity.class);
        intent.putExtra("pdfFilePath", savedPdfPath);
        startActivity(intent);
        return;
      }
      showToast("Failed! Some error");
      return;
    } else if (viewID == R.id.makePdfBtn) {

      // From Android Q on, no storage permission is requested; below it, requestStoragePermission
      // must return true before conversion starts.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

        // No image picked yet means the click is silently ignored, with no toast.
        if (selectedImageIntent == null) {
          return;
        }

        generatePdf(selectedImageIntent);
        return;
      }

      final boolean hasPerm = requestStoragePermission(activityRef);
      if (!hasPerm) {
        return;
      }

      if (selectedImageIntent == null) {
        return;
      }

      generatePdf(selectedImageIntent);

      return;
    } else if (viewID == R.id.btn_buy) {
      // Buying is offered only while no purchase is recorded; otherwise a toast says it is already
      // bought.
      if (!AppControllerZ.inAppPurchased) {
        showPurchaseSlides();
        return;
      }
      showToast("You already have purchased");
      return;
    }
  }

  public final void generatePdf(Intent data) {

    // A new converter is built on each run, so state left by an earlier conversion is not reused.
    pdfConverter = new PdfConverter(pdfOptions, getApplicationContext());

    // The name holds day, month, year, then hour, minute and second, so two PDFs made within the
    // same second get the same date part.
    final SimpleDateFormat dateFormat =
        new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.US); // mm --> minute, MM --> month value

    final String date = dateFormat.format(new Date());
    final String fileName = FileNameUtil.concat("sig_", date, ".pdf");
    final File pdfFile =
        new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
            fileName);

    // Progress is only logged; the screen changes only in onFinish and onError.
    final PdfProgressCallback callback =
        new PdfProgressCallback() {
          @Override
          public final void onProgress(int done, int total) {
            Log.e(TAG, "onProgress: " + done + "  " + total);
          }

          @Override
          public final void onFinish(String path) {
            // This is the only place the path is set, which enables the open button's branch in
            // onClick.
            savedPdfPath = path;
            binding.lottieProgressView.setVisibility(View.GONE);
            binding.makePdfBtn.setVisibility(View.GONE);

            binding.cvSavedPdf.setVisibility(View.VISIBLE);
            binding.openPdfBtn.setVisibility(View.VISIBLE);
            binding.tvSavedPath.setText(path);
            Toast.makeText(getApplicationContext(), "onFinish", Toast.LENGTH_SHORT).show();
          }

          @Override
          public final void onError(Throwable e) {
            Toast.makeText(getApplicationContext(), "onError", Toast.LENGTH_SHORT).show();
            Log.e(TAG, "onError: ", e);
            binding.lottieProgressView.setVisibility(View.GONE);
            binding.makePdfBtn.setVisibility(View.VISIBLE);
          }
        };
    // Progress is reset on the fresh converter before the task is queued.
    pdfConverter.progress = 0;
    // The progress animation replaces the make button until onFinish swaps in the saved-path card
    // and the open button, or onError brings the make button back.
    binding.lottieProgressView.setVisibility(View.VISIBLE);
    binding.makePdfBtn.setVisibility(View.GONE);

    showToast("Doing");

    // Lazily create the shared single-thread executor
    if (PdfExecutor.instance == null) {
      synchronized (PdfExecutor.lock) {
        PdfExecutor.instance = new PdfExecutor(Executors.newSingleThreadExecutor());
      }
    }
    // The task gets the converter, the picked image Intent, the target file and the callback, and
    // reports the outcome through the callback.
    PdfExecutor.instance.executor.execute(new PdfGenerateTask(pdfConverter, data, pdfFile, callback));
  }
}
