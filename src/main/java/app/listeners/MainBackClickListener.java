package app.listeners;

import android.view.View;

import com.talmerio.signaturemaker.Activities.ImageOcrActivity;
import com.talmerio.signaturemaker.Activities.PdfWaterMarkActivity;
import com.talmerio.signaturemaker.MainActivity;

/**
 * Click handler whose index chooses which back handling to run on the activity it holds. Index 0
 * treats the activity as ImageOcrActivity; any other index treats it as PdfWaterMarkActivity.
 */
public final class MainBackClickListener implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;

    public MainBackClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity a = activity;
        switch (index) {
            case 0: {

            // The index fixed at construction must match the held activity's real type, because
            // this cast runs on every click.
            ImageOcrActivity activity = (ImageOcrActivity) a;
            activity.onBackPressed();

            break;
        }
        default: {

            PdfWaterMarkActivity activity = (PdfWaterMarkActivity) a;
            activity.onBackPressed();

            break;
        }
        }
    }
}
