// Stands in for XML-to-PDF's PdfGeneratorListener.
package com.gkemon.XMLtoPDF;

import app.tasks.ErrorResult;
import app.tasks.SaveResult;

public abstract class PdfGeneratorListener {
    public void onStartPDFGeneration() {
    }

    public void onFinishPDFGeneration() {
    }

    public void onSuccess(SaveResult result) {
    }

    public void onFailure(ErrorResult error) {
    }

    public void showLog(String message) {
    }
}
