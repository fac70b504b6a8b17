/*
 * Listener for view-to-PDF generation that only writes each stage (start, log lines, success path,
 * failure message, finish) to the error log under one shared tag.
 */
package app.listeners;

import android.text.TextUtils;
import android.util.Log;

import app.tasks.FailureResponse;
import app.tasks.SuccessResponse;

public final class PdfConvertLogger extends com.gkemon.XMLtoPDF.PdfGeneratorListener {
    @Override
    public void onStartPDFGeneration() {
        Log.e("funConvertImgToPdf2_02", "started");
    }

    @Override
    public void showLog(String log) {
        Log.e("funConvertImgToPdf2_02", "Logs " + log);
    }

    @Override
    public void onSuccess(SuccessResponse result) {
        // Prefer the saved file's absolute path, fall back to the reported path
        String finalPath = (result.file != null && !TextUtils.isEmpty(result.file.getAbsolutePath()))
                ? result.file.getAbsolutePath()
                : result.path;
        // No state is kept; success and failure are only logged.
        Log.e("funConvertImgToPdf2_02", "Succeed " + finalPath);
    }

    @Override
    public void onFailure(FailureResponse result) {
        // The message is concatenated as is, so a null message prints as null.
        Log.e("funConvertImgToPdf2_02", "failed " + result.message);
    }

    @Override
    public void onFinishPDFGeneration() {
        Log.e("funConvertImgToPdf2_02", "finished");
    }
}
