/*
 * Shows a bare, non-cancellable spinner dialog while a crop runs, and it stays up until code
 * dismisses it.
 */
package fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

/**
 * A spinner shown while a crop runs; it cannot be cancelled, the crop's callback dismisses it.
 */
public class ProgressDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Making the fragment non-cancellable stops the back key and outside taps from closing it.
        setCancelable(false);
        ProgressBar progressBar = new ProgressBar(requireContext());
        // The padding is given in raw pixels, so its on-screen size changes with the display
        // density.
        progressBar.setPadding(48, 48, 48, 48);
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(progressBar);
        return dialog;
    }
}
