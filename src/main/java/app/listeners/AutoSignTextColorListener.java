/*
 * Switches the selected text view between the activity's transparent and black colors. Checked
 * gives transparentColor, unchecked gives blackColor, and nothing changes while no text is
 * selected.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.talmerio.signaturemaker.Activities.AutoSignActivity;

public final class AutoSignTextColorListener implements CompoundButton.OnCheckedChangeListener {
    public final AutoSignActivity activity;

    public AutoSignTextColorListener(AutoSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int color = isChecked ? activity.transparentColor : activity.blackColor;
        if (activity.selectedText != null) activity.selectedText.setTextColor(color);
    }
}
