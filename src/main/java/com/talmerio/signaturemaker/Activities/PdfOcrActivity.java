/*
 * Lets the user pick a PDF, copies it into the app's external DCIM files folder and shows it in a
 * PDFView. It then runs on-device text recognition on a bitmap taken from that view and puts the
 * text in an editable field that can be copied or shared. onCreate checks each required view,
 * builds the binding, attaches a banner for non-purchasers, creates the TextRecognizer and sends
 * clicks to onClick. onClick starts the picker with request code 111, and onActivityResult handles
 * that code by writing the copy and resetting the panels. Extraction, copy and share all work
 * through the shared binding and currentBitmap.
 */
package com.talmerio.signaturemaker.Activities;

import app.listeners.ActivityClickListener;
import app.listeners.BackClickListener;
import app.layout.PdfOcrBinding;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;
import com.talmerio.signaturemaker.MainActivity;
import com.google.android.gms.ads.AdView;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.internal.vision.TextRecognizerOptions;
import com.google.android.gms.internal.vision.NativeTextRecognizer;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pdfview.PDFView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Calendar;

import kotlin.io.ByteStreamsKt;
import ads.AdRequest;

public class PdfOcrActivity extends MainActivity implements View.OnClickListener
{

    public PdfOcrBinding binding;
    /**
     * Created in onCreate; onClick checks it for null before recognising text.
     */
    public TextRecognizer textRecognizer;
    /**
     * The most recent capture from the pdf view, replaced on each extract click.
     */
    public Bitmap currentBitmap;
    public final PdfOcrActivity context = this;

    public final PdfOcrActivity activityRef = this;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The banner is built before inflation, but it is attached only when no in-app purchase is
        // recorded.
        AdRequest bannerRequest = AppControllerZ.createBannerRequest(1);
        AdView bannerAd = AppControllerZ.createBannerAd(context, bannerRequest);

        View rootView = getLayoutInflater().inflate(R.layout.activity_pdf_ocr, null, false);
        int missingId;
        bind:
        {
            // missingId records the id being checked, so a break leaves the first missing view's
            // id for the exception message below the block.
            missingId = R.id.ad_view_container;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, missingId);
            if (adViewContainer == null)
                break bind;
            // ainmView and btn_buy are only required to exist; they are not stored in the binding.
            missingId = R.id.ainmView;
            if (ViewBindings.findChildViewById(rootView, missingId) == null)
                break bind;
            missingId = R.id.btn_buy;
            if (ViewBindings.findChildViewById(rootView, missingId) == null)
                break bind;
            missingId = R.id.button1;
            LinearLayout button1 = ViewBindings.findChildViewById(rootView, missingId);
            if (button1 == null)
                break bind;
            missingId = R.id.button2;
            LinearLayout button2 = ViewBindings.findChildViewById(rootView, missingId);
            if (button2 == null)
                break bind;
            missingId = R.id.button3;
            LinearLayout button3 = ViewBindings.findChildViewById(rootView, missingId);
            if (button3 == null)
                break bind;
            missingId = R.id.cv_edit_opt;
            CardView cvEditOpt = ViewBindings.findChildViewById(rootView, missingId);
            if (cvEditOpt == null)
                break bind;
            missingId = R.id.cv_top_add_img;
            CardView cvTopAddImg = ViewBindings.findChildViewById(rootView, missingId);
            if (cvTopAddImg == null)
                break bind;
            missingId = R.id.editText;
            TextInputEditText editText = ViewBindings.findChildViewById(rootView, missingId);
            if (editText == null)
                break bind;
            missingId = R.id.extractTextBtn;
            MaterialButton extractTextBtn = ViewBindings.findChildViewById(rootView, missingId);
            if (extractTextBtn == null)
                break bind;
            missingId = R.id.llEmptyView;
            LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, missingId);
            if (llEmptyView == null)
                break bind;
            missingId = R.id.pdfView;
            PDFView pdfView = ViewBindings.findChildViewById(rootView, missingId);
            if (pdfView == null)
                break bind;
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, missingId);
            if (toolbar == null)
                break bind;

            // Assumes the layout root is a ConstraintLayout; any other type throws
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;
            binding = new PdfOcrBinding(root, adViewContainer, button1, button2, button3,
                    cvEditOpt, cvTopAddImg, editText, extractTextBtn, llEmptyView, pdfView, toolbar);
            setContentView(root);

            if (!AppControllerZ.inAppPurchased) {
                binding.adViewContainer.addView(bannerAd);
            } else {
                binding.adViewContainer.removeView(bannerAd);
            }
            setSupportActionBar(binding.toolbar);
            binding.toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 0));

            // Uses the application context, not the activity, for the native recognizer, with
            // default TextRecognizerOptions.
            textRecognizer = new TextRecognizer(new NativeTextRecognizer(getApplicationContext(), new TextRecognizerOptions()));

            // A toolbar keeps a single navigation listener, so the BackClickListener set here
            // replaces the ActivityClickListener set just above.
            setSupportActionBar(binding.toolbar);
            binding.toolbar.setNavigationOnClickListener(new BackClickListener(this));

            // emptyView and extractButton are the llEmptyView and extractTextBtn views, whose ids
            // onClick switches on.
            binding.button1.setOnClickListener(this);
            binding.button2.setOnClickListener(this);
            binding.button3.setOnClickListener(this);
            binding.emptyView.setOnClickListener(this);
            binding.extractButton.setOnClickListener(this);
            return;
        }
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // 111 is the request code used by the picker in onClick; cancelled results and other codes
        // are ignored.
        if (requestCode == 111 && resultCode == RESULT_OK)
        {
            if (data != null)
            {
                Uri uri = data.getData();
                String path;

                // Copy the picked document into the app's DCIM folder
                try
                {
                    InputStream inputStream = context.getContentResolver().openInputStream(uri);
                    int available = inputStream.available();
                    // readBytes reads the stream to its end, and the bytes it returns are what
                    // gets written to the copy.
                    byte[] bytes = ByteStreamsKt.readBytes(inputStream);
                    int read;
                    for (int offset = 0; offset < available; offset += read)
                    {
                        read = inputStream.read(bytes, offset, available - offset);
                        if (read < 0)
                            break;
                    }
                    // The name is the current time's text form plus ".pdf"; two picks that produce
                    // the same text write to the same file, and the later one overwrites it.
                    String outputPath = context.getExternalFilesDir(Environment.DIRECTORY_DCIM) + "/"
                            + Calendar.getInstance().getTime() + ".pdf";
                    File outputFile = new File(outputPath);
                    OutputStream outputStream;
                    // Files.newOutputStream needs API 26 (O); older devices use FileOutputStream,
                    // and both create or truncate the file.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        outputStream = Files.newOutputStream(outputFile.toPath());
                    else
                        outputStream = new FileOutputStream(outputFile);
                    if (outputStream != null)
                        outputStream.write(bytes);
                    outputStream.close();
                    inputStream.close();
                    path = outputFile.getPath();
                }
                catch (Exception e)
                {
                    // Any failure while opening, reading or writing shows a toast and returns
                    // before the viewer is touched, so the previous document stays on screen.
                    e.printStackTrace();
                    showToast("Failed! May some error");
                    return;
                }

                File file = new File(path);

                System.out.println("mmmmmmmmmmpo00-=" + uri.getPath());

                // The viewer shows the local copy, not the picked content URI.
                binding.pdfView.fromFile(file).show();

                // Loading a new document resets the screen: the old result and the empty view are
                // hidden and the extract button is shown.
                if (binding.resultPanel.getVisibility() == View.VISIBLE)
                    binding.resultPanel.setVisibility(View.GONE);
                if (binding.extractButton.getVisibility() == View.GONE)
                    binding.extractButton.setVisibility(View.VISIBLE);
                if (binding.emptyView.getVisibility() == View.VISIBLE)
                    binding.emptyView.setVisibility(View.GONE);

            }
            System.out.println("mmmmmmmmmmpo01-=" + data.getData().getPath());

        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {

            // Both the first button and the empty placeholder open the system picker, limited to
            // PDFs that can be opened as a stream.
            case R.id.button1:
            case R.id.llEmptyView:
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("application/pdf");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, 111);
                break;

            case R.id.extractTextBtn:

                // The recognizer reads a bitmap taken from the pdf view by
                // MainActivity.captureCroppedView, not the PDF file itself.
                currentBitmap = MainActivity.captureCroppedView(binding.pdfView);

                if (textRecognizer != null && currentBitmap != null)
                {
                    // Detection runs only when the recognizer's engine returns a non-null
                    // operational command; otherwise an error toast is shown.
                    if (textRecognizer.engine.operationalCommand() != null)
                    {
                        // The frame carries the bitmap plus its width and height in the metadata.
                        Frame frame = new Frame();
                        int width = currentBitmap.getWidth();
                        int height = currentBitmap.getHeight();
                        frame.bitmap = currentBitmap;
                        frame.metadata.width = width;
                        frame.metadata.height = height;

                        // The SparseArray is walked by index with valueAt, and each block's text
                        // is followed by a newline. Two blocks "A" and "B" give "A\nB\n"; no
                        // blocks gives an empty string.
                        SparseArray<TextBlock> textBlocks = textRecognizer.detect(frame);
                        StringBuilder text = new StringBuilder();

                        for (int index = 0; index < textBlocks.size(); index++)
                        {
                            TextBlock textBlock = textBlocks.valueAt(index);
                            text.append(textBlock.getValue()).append("\n");
                        }



                        // A result makes the result and action panels visible and hides the empty
                        // placeholder.
                        if (binding.resultPanel.getVisibility() == View.GONE)
                            binding.resultPanel.setVisibility(View.VISIBLE);
                        if (binding.actionPanel.getVisibility() == View.GONE)
                            binding.actionPanel.setVisibility(View.VISIBLE);
                        if (binding.emptyView.getVisibility() == View.VISIBLE)
                            binding.emptyView.setVisibility(View.GONE);

                        // Replaces any earlier result in the editable field, so the user can
                        // correct the text before copying or sharing.
                        binding.textInput.setText(text.toString());

                    }
                    else
                        showToast("Error : " + (textRecognizer.engine.operationalCommand() != null));
                }
                else
                    showToast("Failed! May some error");
                break;
            case R.id.button2:
            {
                // Only a null Editable stops the copy; an empty field still copies an empty string
                // and shows the toast.
                if(binding.textInput.getText() == null)
                    return;

                final String text;
                text = binding.textInput.getText().toString();

                // The copied text comes from the editable field, so any edits the user made are
                // included.
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager)activityRef.getSystemService(Context.CLIPBOARD_SERVICE);

                // "Signature Maker" is only the clip's label; the copied content is text.
                ClipData clip = ClipData.newPlainText("Signature Maker", text);
                clipboard.setPrimaryClip(clip);

                showToast("\" " + text + " \"\n" + "  Copied");
            }
            break;
            case R.id.button3:
            {
                // Sends the field's current text as plain text with ACTION_SEND, started directly
                // without a chooser.
                if(binding.textInput.getText() != null)
                {
                    final String text;

                    text = binding.textInput.getText().toString();

                    Intent sendIntent = new Intent();

                    sendIntent.setAction(Intent.ACTION_SEND);

                    sendIntent.putExtra(Intent.EXTRA_TEXT, text);

                    sendIntent.setType("text/plain");

                    context.startActivity(sendIntent);
                }
            }
            break;
        }
    }


}
