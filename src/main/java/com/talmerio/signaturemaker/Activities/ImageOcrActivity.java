/*
 * Lets the user pick a gallery image, loads it as a bitmap, runs on-device text recognition on it,
 * and puts the recognized text in an editable field that can be copied to the clipboard or shared
 * as plain text. onCreate inflates the layout, builds the binding, adds the banner ad only when no
 * in-app purchase is recorded, creates the recognizer and routes five views to onClick. The
 * gallery request uses code 100, and onActivityResult handles only that code with RESULT_OK,
 * storing the loaded bitmap in the field that extraction later reads. Extraction needs both the
 * recognizer and a loaded bitmap, so the image must be picked and loaded first.
 */
package com.talmerio.signaturemaker.Activities;

import app.listeners.MainBackClickListener;
import app.listeners.MultiClickListener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ads.AdRequest;

import com.airbnb.lottie.LottieAnimationView;
import com.as.digital.signaturemaker.docusing.R;
import com.bumptech.glide.RequestBuilder;
import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;
import com.talmerio.signaturemaker.MainActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.vision.TextRecognizerOptions;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import bindings.OcrLayoutBinding;

public class ImageOcrActivity extends MainActivity implements View.OnClickListener {
  public final ImageOcrActivity activityRef = this;
  public final ImageOcrActivity contextRef = this;
  /**
   * Null until the Glide callback delivers an image; a later pick replaces it, and extraction
   * reads whatever is stored at click time.
   */
  public Bitmap bitmap;
  public TextRecognizer textRecognizer;
  public OcrLayoutBinding binding;

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 100 matches the request code passed to pickImageFromGallery in onClick; results for other
    // codes or cancelled picks are ignored.
    if (requestCode == 100 && resultCode == RESULT_OK) {
      // Get the uri of the image from data
      if (data != null) {
        Uri selectedImageUri = data.getData();
        // update the preview image in the layout
        if (selectedImageUri != null) {
          RequestBuilder<Bitmap> request =
              com.bumptech.glide.Glide.with(contextRef).asBitmap().load(selectedImageUri);
          // Loading is asynchronous, so the bitmap field and preview keep the previous image until
          // onResourceReady runs.
          request.into(
              new target.BitmapTarget<Bitmap>() {
                @Override
                public final void onResourceReady(Bitmap loaded) {
                  bitmap = loaded;
                  binding.imageView.setImageBitmap(bitmap);

                  // A newly loaded image resets the screen to its pre-extraction state: the edit
                  // options card and empty view are hidden and the extract button is shown again.
                  if (binding.editOptionsCard.getVisibility() == View.VISIBLE) {
                    binding.editOptionsCard.setVisibility(View.GONE);
                  }

                  if (binding.llEmptyView.getVisibility() == View.VISIBLE) {
                    binding.llEmptyView.setVisibility(View.GONE);
                  }

                  if (binding.extractTextBtn.getVisibility() == View.GONE) {
                    binding.extractTextBtn.setVisibility(View.VISIBLE);
                  }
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

    final AdRequest bannerRequest = AppControllerZ.createBannerRequest(2);
    AdView adView = AppControllerZ.createBannerAd(activityRef, bannerRequest);

    // Inflated with no parent; each id below must exist in the layout or requireView throws before
    // setContentView runs.
    View root = getLayoutInflater().inflate(R.layout.activity_image_ocr, null, false);
    FrameLayout adViewContainer = (FrameLayout) requireView(root, R.id.ad_view_container);
    // The result is not kept; the call only checks that the view exists.
    requireView(root, R.id.ainmView);
    LottieAnimationView btnBuy = (LottieAnimationView) requireView(root, R.id.btn_buy);
    LinearLayout button1 = (LinearLayout) requireView(root, R.id.button1);
    LinearLayout button2 = (LinearLayout) requireView(root, R.id.button2);
    LinearLayout button3 = (LinearLayout) requireView(root, R.id.button3);
    CardView cvEditOpt = (CardView) requireView(root, R.id.cv_edit_opt);
    CardView cvTopAddImg = (CardView) requireView(root, R.id.cv_top_add_img);
    TextInputEditText editText = (TextInputEditText) requireView(root, R.id.editText);
    MaterialButton extractTextBtn = (MaterialButton) requireView(root, R.id.extractTextBtn);
    ImageView imageView = (ImageView) requireView(root, R.id.imageView);
    LinearLayout llEmptyView = (LinearLayout) requireView(root, R.id.llEmptyView);
    MaterialToolbar toolbar = (MaterialToolbar) requireView(root, R.id.toolbar);

    ConstraintLayout rootLayout = (ConstraintLayout) root;
    binding =
        new OcrLayoutBinding(
            rootLayout,
            adViewContainer,
            btnBuy,
            button1,
            button2,
            button3,
            cvEditOpt,
            cvTopAddImg,
            editText,
            extractTextBtn,
            imageView,
            llEmptyView,
            toolbar);
    setContentView(rootLayout);

    // The banner goes into the container only when no purchase is recorded.
    final boolean purchased = AppControllerZ.inAppPurchased;
    if (!purchased) {
      ((FrameLayout) binding.adViewContainer).addView(adView);
    } else {
      ((FrameLayout) binding.adViewContainer).removeView(adView);
    }

    // Installs the toolbar as the action bar
    setSupportActionBar(binding.toolbar);
    // Setting click listener for navigation icon
    binding.toolbar
        .setNavigationOnClickListener(new MainBackClickListener(this, 0));

    final Context context = getApplicationContext();
    final TextRecognizerOptions options = new TextRecognizerOptions();
    final TextRecognizer detector =
        new TextRecognizer(new com.google.android.gms.internal.vision.NativeTextRecognizer(context, options));

    textRecognizer = detector;

    // Installs the toolbar as the action bar
    setSupportActionBar(binding.toolbar);
    // Setting click listener for navigation icon
    binding.toolbar
        .setNavigationOnClickListener(new MultiClickListener(0, this));

    // All five views share this activity as listener; onClick tells them apart by view id.
    binding.button1.setOnClickListener(this);
    binding.button2.setOnClickListener(this);
    binding.button3.setOnClickListener(this);
    binding.extractTextBtn.setOnClickListener(this);
    binding.llEmptyView.setOnClickListener(this);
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
    final Context context = this;

    final int viewID = view.getId();
    // The toolbar add button and the empty-state view both open the gallery with the same request
    // code 100.
    if (viewID == R.id.button1 || viewID == R.id.llEmptyView) {
      MainActivity.pickImageFromGallery(activityRef, 100);
    } else if (viewID == R.id.button2) {
      // Copy and share are skipped only when getText returns null; an empty field is still copied
      // or shared.
      if (binding.editText.getText() != null) {

        String extractedText = binding.editText.getText().toString();
        ClipboardManager clipboard =
            (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Signature Maker", extractedText);
        clipboard.setPrimaryClip(clip);
        // Wraps the text in quotes with spaces and adds a second line, so "abc" becomes `" abc "`
        // followed by a newline and "  Copied".
        String copiedText = "\" " + extractedText + " \"" + "\n  Copied";

        showToast(copiedText);
      }
    } else if (viewID == R.id.button3) {
      if (binding.editText.getText() != null) {
        String extractedText = binding.editText.getText().toString();

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, extractedText);
        sendIntent.setType("text/plain");
        // Started from the activity context, so the share chooser opens in this task.
        context.startActivity(sendIntent);
      }
    } else if (viewID == R.id.extractTextBtn) {
      // Shown when the recognizer or the bitmap is still null, for example when extract is pressed
      // before an image finishes loading.
      String msg = "Failed! May some error";

      if (textRecognizer != null && bitmap != null) {

        // Detection runs only when textRecognizer.engine.operationalCommand() returns non-null.
        if (textRecognizer.engine.operationalCommand() != null) {

          // The frame carries the bitmap and its size. A 1080 x 1920 bitmap sets metadata width to
          // 1080 and height to 1920.
          final Frame frame = new Frame();
          // Width and height come from the same bitmap placed in the frame, so the metadata always
          // matches the image being read.
          final Bitmap source = bitmap;
          final int width = source.getWidth();
          final int height = source.getHeight();
          frame.bitmap = source;
          final Frame.Metadata metadata = frame.metadata;
          metadata.width = width;
          metadata.height = height;

          // The result is keyed by block id; valueAt walks the entries in ascending key order.
          final SparseArray<TextBlock> textBlocks = textRecognizer.detect(frame);

          final StringBuilder builder = new StringBuilder();

          // Each block's text is followed by a newline, so blocks "Hello" and "World" give
          // "Hello\nWorld\n"; no blocks give an empty string, which still clears the field and
          // switches the screen.
          for (int i = 0; i < textBlocks.size(); i++) {

            builder.append(textBlocks.valueAt(i).getValue());
            builder.append("\n");
          }

          // After extraction the edit options and add-image cards are shown and the extract button
          // is hidden until a new image loads.
          if (binding.editOptionsCard.getVisibility() == View.GONE) {
            binding.editOptionsCard.setVisibility(View.VISIBLE);
          }
          if (binding.addImageCard.getVisibility() == View.GONE) {
            binding.addImageCard.setVisibility(View.VISIBLE);
          }
          if (binding.extractTextBtn.getVisibility() == View.VISIBLE) {
            binding.extractTextBtn.setVisibility(View.GONE);
          }

          binding.editText.setText(builder.toString());
          // Returning here skips the toast at the end, which is reached only when detection did
          // not run.
          return;

        } else {
          boolean status = textRecognizer.engine.operationalCommand() != null;
          msg = "Error : " + status;
        }
      }

      showToast(msg);
    }
  }
}
