package app.listeners;

import android.widget.CompoundButton;

import com.talmerio.signaturemaker.Activities.AutoSignActivity;

/**
 * Checked sets the selected text to transparentColor, unchecked to blackColor.
 */
public final class AutoSignTextColorListener implements CompoundButton.OnCheckedChangeListener {
    public final AutoSignActivity activity;

    public AutoSignTextColorListener(AutoSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AutoSignActivity a = activity;
        int color = isChecked ? a.transparentColor : a.blackColor;
        // Without selected text the switch has no effect.
        if (a.selectedText != null) a.selectedText.setTextColor(color);
    }
}
