package app.listeners;

import android.widget.SeekBar;

import com.talmerio.signaturemaker.Activities.AutoSignActivity;

public final class AutoSignShadowDxListener implements SeekBar.OnSeekBarChangeListener {
    public final AutoSignActivity activity;
    public AutoSignShadowDxListener(AutoSignActivity activity) { this.activity = activity; }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        AutoSignActivity a = activity;
        if (a.selectedText != null) {
            a.shadowRadius = a.selectedText.getShadowRadius();
            // The radius and dy are kept. A zero shadow color passes through unchanged here.
            a.shadowDx = a.selectedText.getShadowDx();
            a.shadowDy = a.selectedText.getShadowDy();
            a.selectedText.setShadowLayer(
                a.shadowRadius,
                (float) (progress - 50),
                a.shadowDy,
                a.selectedText.getShadowColor());
        }
    }
}
