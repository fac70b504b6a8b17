package app.listeners;

import android.widget.RadioGroup;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.Activities.PdfWaterMarkActivity;

/**
 * Records which export the watermark dialog will do. ExportClickListener treats saveOptionFirst as PDF
 * and saveOptionSecond as PNG.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final PdfWaterMarkActivity activity;

    public RadioCheckListener(PdfWaterMarkActivity pdfWaterMarkActivity) {
        this.activity = pdfWaterMarkActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        PdfWaterMarkActivity pdfWaterMarkActivity = this.activity;
        // radio_btn1 stores saveOptionSecond, so it exports PNG. radio_btn2 stores saveOptionFirst, so it
        // exports PDF.
        if (checkedId == R.id.radio_btn1) {
            pdfWaterMarkActivity.selectedSaveOption = pdfWaterMarkActivity.saveOptionSecond;
        } else if (checkedId == R.id.radio_btn2) {
            pdfWaterMarkActivity.selectedSaveOption = pdfWaterMarkActivity.saveOptionFirst;
        }
    }
}
