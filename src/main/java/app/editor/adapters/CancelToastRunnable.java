/*
 * Cancels the given toast when run, so a delayed post can end its display early; a null toast is
 * skipped.
 */
package app.editor.adapters;

import android.widget.Toast;

public final class CancelToastRunnable implements Runnable {
    public final Toast toast;

    public CancelToastRunnable(Toast toast) {
        this.toast = toast;
    }

    public void run() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
