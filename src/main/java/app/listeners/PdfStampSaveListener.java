/*
 * Saves the content of the rl_main view either as a PDF or as a PNG image, depending on which
 * index the activity's currentIndex matches, then closes the dialog. The choice is set earlier by
 * the radio listener. A failed image save shows a toast and keeps the dialog open.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.Activities.PdfStampActivity;
import com.talmerio.signaturemaker.MainActivity;
import com.gkemon.XMLtoPDF.PdfGenerator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PdfStampSaveListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Activity context;
    public final Dialog dialog;
    public PdfStampSaveListener(MainActivity activity, MainActivity context, Dialog dialog) {
        this.dialog = dialog;
        this.activity = activity;
        this.context = context;
    }


    @Override
    public void onClick(View v) {
        if (activity.currentIndex == activity.firstIndex) {
            // Locale.US keeps the timestamp digits ASCII, so the name reads sig_ followed by day,
            // month and year, an underscore, hours, minutes and seconds, then .pdf.
            final String timestamp = new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.US).format(new Date());
            String fileName = "sig_" + timestamp + ".pdf";
            // The PDF goes to the public Documents folder.
            String outputPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString();
            PdfGenerator.Builder builder = new PdfGenerator.Builder();
            builder.context = activity;
            Integer[] viewIds = new Integer[1];
            viewIds[0] = Integer.valueOf(R.id.rl_main);
            builder.fromViewID(activity, viewIds);
            builder.fileName = fileName;
            builder.folderName = outputPath;
            builder.xmlToPDFLifecycleObserver = activity.pdfObserver;
            builder.actionAfterPDFGeneration = 2;
            builder.build(new PdfConversionCallback());
        } else if (activity.currentIndex == activity.secondIndex) {
            // The image branch captures the view as a bitmap and saves it as PNG at quality 100
            // into the activity's folderName.
            Bitmap bitmap = MainActivity.captureCroppedView(activity.findViewById(R.id.rl_main));
            String path = null;
            try {
                // API 29 and up writes through MediaStore without a permission check. Older
                // versions save only when storage permission is held.
                if (Build.VERSION.SDK_INT >= 29) {
                    path = activity.saveBitmapToMediaStore(100, context, Bitmap.CompressFormat.PNG, bitmap, activity.folderName);
                } else if (activity.requestStoragePermission(context)) {
                    path = MainActivity.saveBitmapToFolder(100, context, Bitmap.CompressFormat.PNG, bitmap, activity.folderName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // path stays null when saving throws or, before API 29, when permission is refused,
            // and both cases end here with the dialog left open.
            if (path == null) {
                activity.showToast("Failed! some error occurred please try again");
                return;
            }
        }
        // The dialog closes once saving started, or when no image save failed.
        dialog.dismiss();
    }
}
