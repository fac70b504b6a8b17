/*
 * Forwards a picked document's URI from an activity result to a ProcessUriContinuation started for
 * the picker's activity. The result, its intent, the URI and the activity must all be present; if
 * any is missing, the result is dropped silently.
 */
package app.filepicker;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.p;

/**
 * Receives the result of the document picker and processes the returned URI.
 */
public final class UriResultCallback implements ActivityResultCallback<ActivityResult> {
    public final StorageFilePicker picker;

    public UriResultCallback(StorageFilePicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result != null) {
            Intent intent = result.getData();
            if (intent != null) {
                Uri data = intent.getData();
                // The data URI alone decides whether processing starts; the result code is not
                // examined, so a canceled pick with no URI ends here.
                if (data != null) {
                    ComponentActivity activity = picker.activityRef.get();
                    if (activity != null) {
                        LifecycleCoroutineScopeImpl scope = p.getLifecycleScope(activity);
                        // A null completion is passed because the scope supplies its own when it
                        // starts the block.
                        ProcessUriContinuation block = new ProcessUriContinuation(picker, data, null);
                        scope.launch(block);
                    }
                }
            }
        }
    }
}
