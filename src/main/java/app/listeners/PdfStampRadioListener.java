/*
 * Records the choice from a radio group in the activity's currentIndex, which the save listener
 * later reads to pick the output format.
 */
package app.listeners;

import android.widget.RadioGroup;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.MainActivity;

public final class PdfStampRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final MainActivity activity;
    public PdfStampRadioListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // radio_btn1 selects secondIndex and radio_btn2 selects firstIndex; any other id leaves
        // currentIndex unchanged.
        if (checkedId == R.id.radio_btn1) {
            activity.currentIndex = activity.secondIndex;
        } else if (checkedId == R.id.radio_btn2) {
            activity.currentIndex = activity.firstIndex;
        }
    }
}
