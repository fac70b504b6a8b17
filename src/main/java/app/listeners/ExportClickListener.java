/*
 * Saves the watermarked layout as a PDF or a PNG, reading the activity's stored save option at
 * click time. The PDF path hands view rl_main to PdfGenerator, which writes into the public
 * Documents folder. The PNG path captures the rlMain layout as a bitmap and writes it through
 * MediaStore or straight to a folder, depending on the API level.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.Activities.PdfWaterMarkActivity;
import com.talmerio.signaturemaker.MainActivity;
import com.gkemon.XMLtoPDF.PdfGenerator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import util.FileNameUtil;

/**
 * Exports the watermarked result in the format chosen by RadioCheckListener, then closes the
 * dialog, unless an image save fails.
 */
public final class ExportClickListener implements View.OnClickListener {
    public final PdfWaterMarkActivity activity;
    /**
     * The context passed to the PNG save calls, which the constructor receives separately from the
     * activity holding the watermark state.
     */
    public final Activity context;
    public final Dialog dialog;

    public ExportClickListener(PdfWaterMarkActivity pdfWaterMarkActivity, PdfWaterMarkActivity activity, Dialog dialog) {
        this.activity = pdfWaterMarkActivity;
        this.context = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.context;
        PdfWaterMarkActivity pdfWaterMarkActivity = this.activity;
        int selectedMode = pdfWaterMarkActivity.selectedSaveOption;
        if (selectedMode == pdfWaterMarkActivity.saveOptionFirst) {
            // The ddMMyyyy_HHmmss pattern gives day, month, year, then hours, minutes and seconds,
            // so two exports in the same second get the same file name.
            String format = new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.US).format(new Date());
            String fileName = FileNameUtil.concat("sig_", format, ".pdf");
            String outputPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString();
            PdfGenerator.Builder builder = new PdfGenerator.Builder();
            builder.context = pdfWaterMarkActivity;
            Integer[] viewIds = {R.id.rl_main};
            builder.fromViewID(pdfWaterMarkActivity.activity, viewIds);
            builder.fileName = fileName;
            builder.folderName = outputPath;
            builder.xmlToPDFLifecycleObserver = pdfWaterMarkActivity.pdfLifecycleObserver;
            builder.actionAfterPDFGeneration = 2;
            // The result of build is not checked here, and the dialog is dismissed right after
            // build returns.
            builder.build(new PdfConvertLogger());
        } else if (selectedMode == pdfWaterMarkActivity.saveOptionSecond) {
            Bitmap captureCroppedView = MainActivity.captureCroppedView(pdfWaterMarkActivity.binding.rlMain);
            String path = null;
            try {
                // From API 29 the bitmap is saved through MediaStore with no permission check.
                // Below 29 it is written only if requestStoragePermission returns true; otherwise
                // path stays null.
                if (Build.VERSION.SDK_INT >= 29) {
                    path = pdfWaterMarkActivity.saveBitmapToMediaStore(100, activity, Bitmap.CompressFormat.PNG, captureCroppedView, pdfWaterMarkActivity.folderName);
                } else if (pdfWaterMarkActivity.requestStoragePermission(activity)) {
                    path = MainActivity.saveBitmapToFolder(100, activity, Bitmap.CompressFormat.PNG, captureCroppedView, pdfWaterMarkActivity.folderName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On failure the method returns before dismiss, which keeps the dialog open so the
            // user can try again.
            if (path == null) {
                pdfWaterMarkActivity.showToast("Failed! some error occurred please try again");
                return;
            }
        }
        // Any other selectedSaveOption exports nothing and only closes the dialog.
        this.dialog.dismiss();
    }
}
