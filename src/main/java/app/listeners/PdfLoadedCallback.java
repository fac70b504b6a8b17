/*
 * A Kotlin function callback that takes a Pair whose second element is a PDF File. It shows that
 * file in pdfView and marks the PdfSignActivity as holding a document.
 */
package app.listeners;

import android.view.View;

import com.talmerio.signaturemaker.Activities.PdfSignActivity;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.Pair;

public final class PdfLoadedCallback implements Function1 {
    public final PdfSignActivity activity;

    public PdfLoadedCallback(PdfSignActivity pdfSignActivity) {
        this.activity = pdfSignActivity;
    }

    @Override
    public final Object invoke(Object result) {
        // The first element of the pair is ignored. An argument that is not a Pair, or a second
        // element that is not a File, throws ClassCastException.
        Pair pair = (Pair) result;
        File file = (File) pair.getSecond();
        activity.viewBinding.pdfView.fromFile(file).show();
        // The container is shown at full opacity and the empty view is hidden.
        activity.viewBinding.mcvEditOpt.setAlpha(1.0f);
        activity.viewBinding.llEmptyView.setVisibility(View.GONE);
        activity.hasImage = true;
        return null;
    }
}
