package app.editor.adapters;

import android.widget.Toast;

/**
 * Cancels the toast when run. A null toast is ignored.
 */
public final class CancelToastRunnable implements java.lang.Runnable {
    public final Toast toast;

    public CancelToastRunnable(Toast toast) {
        this.toast = toast;
    }

    public void run() {
        Toast toast = this.toast;
        if (toast != null) {
            toast.cancel();
        }
    }
}
