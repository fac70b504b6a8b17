// Stands in for XML-to-PDF's PdfGeneratorListener.
package com.gkemon.XMLtoPDF;

import app.tasks.FailureResponse;
import app.tasks.SuccessResponse;

public abstract class PdfGeneratorListener {
    public void onStartPDFGeneration() {
    }

    public void onFinishPDFGeneration() {
    }

    public void onSuccess(SuccessResponse result) {
    }

    public void onFailure(FailureResponse error) {
    }

    public void showLog(String message) {
    }
}
