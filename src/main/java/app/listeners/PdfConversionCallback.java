/*
 * Logs each stage of an XML-to-PDF generation under one tag at error level: start, finish,
 * progress messages, success and failure. It takes no other action on any outcome.
 */
package app.listeners;

import android.text.TextUtils;
import android.util.Log;

import app.tasks.FailureResponse;
import app.tasks.SuccessResponse;

public final class PdfConversionCallback extends com.gkemon.XMLtoPDF.PdfGeneratorListener {
    @Override
    public final void showLog(String message) {
        Log.e("funConvertImgToPdf2_02", "Logs " + message);
    }

    @Override
    public final void onStartPDFGeneration() {
        Log.e("funConvertImgToPdf2_02", "started");
    }

    @Override
    public final void onFinishPDFGeneration() {
        Log.e("funConvertImgToPdf2_02", "finished");
    }

    @Override
    public final void onSuccess(SuccessResponse result) {
        // The absolute path of the result file is preferred. When file is null or its path is
        // empty, the path field is logged instead.
        Log.e("funConvertImgToPdf2_02", "Succeed " + ((result.file != null && !TextUtils.isEmpty(result.file.getAbsolutePath())) ? result.file.getAbsolutePath() : result.path));
    }

    @Override
    public final void onFailure(FailureResponse error) {
        Log.e("funConvertImgToPdf2_02", "failed " + error.message);
    }
}
