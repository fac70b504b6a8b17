package app.filepicker;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.n_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.p;

import ui.BaseActivity;

/**
 * Receives the result of the document picker and processes the returned URI.
 */
public final class UriResultCallback implements androidx.activity.result.b_2 {
    public final StorageFilePicker picker;

    public UriResultCallback(StorageFilePicker picker) {
        this.picker = picker;
    }

    /**
     * Each missing piece (no result, no returned intent, no data URI, or an activity already
     * collected) ends the callback without effect, so a cancelled pick starts no work.
     */
    @Override
    public final void a(Object obj) {
        StorageFilePicker picker = this.picker;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        if (result != null) {
            Intent intent = result.v;
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    BaseActivity activity = picker.activityRef.get();
                    if (activity != null) {
                        LifecycleCoroutineScopeImpl scope = p.f(activity);
                        ProcessUriContinuation block = new ProcessUriContinuation(picker, data, null);
                        // The URI is processed in the activity's lifecycle scope, so the work is
                        // tied to that activity.
                        n_2.c(scope, null, new androidx.lifecycle.i_2(scope, block, null), 3);
                    }
                }
            }
        }
    }
}
