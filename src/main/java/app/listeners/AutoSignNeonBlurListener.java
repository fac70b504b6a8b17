/*
 * Applies a neon glow to the selected signature text as a seek bar moves. Each progress value
 * becomes the shadow radius, a stroke of width 2 in the same colour follows it, and a percentage
 * label is refreshed. The selected text and the default colour both come from the activity's
 * shared fields.
 */
package app.listeners;

import android.widget.SeekBar;

import com.talmerio.signaturemaker.Activities.AutoSignActivity;

/**
 * Shadow and stroke both reuse one color: defaultColor, or the text's own shadow color once it has
 * a stroke color.
 */
public final class AutoSignNeonBlurListener implements SeekBar.OnSeekBarChangeListener {
    public final AutoSignActivity activity;
    public AutoSignNeonBlurListener(AutoSignActivity activity) { this.activity = activity; }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int shadowColor = activity.defaultColor;
        if(activity.selectedText != null){
            if(activity.selectedText.getStrokeColor() != null) {
                shadowColor = activity.selectedText.getShadowColor();
            }
            // At progress 0 the shadow and stroke are left as they were. Only the label changes.
            if(progress > 0)
                activity.selectedText.setShadowLayer(progress, 0, 0, shadowColor);
            if(progress > 0)
                activity.selectedText.setStroke(shadowColor, 2);
        }
        // The label shows progress times 2.5, truncated. For example, 40 shows 100% and 3 shows
        // 7%.
        int percent = (int) (2.5f * (float) progress);
        // The label is refreshed on every call, even with no text selected. fromUser is never
        // checked, so progress set from code also restyles the text.
        activity.binding.tvNeonBlurValue.setText("" + percent + "%");
    }
}
