/*
 * Acts as three kinds of callback in one class, each method casting the stored target to the type
 * it expects: a stamp color click for a PdfStampActivity, an activity result for a
 * StorageFilePicker, and an update lookup result for a DashboardActivity. A handler must be built
 * around the target that matches the callback it is registered for, or the cast throws
 * ClassCastException. The color path either tints the selected editor view or opens a color picker
 * dialog, and the result path hands a returned bitmap to a coroutine started for the picker's
 * activity.
 */
package app.filepicker;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.BaseBundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.p;

import colorpicker.ColorPickerDialog;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.Activities.DashboardActivity;
import com.talmerio.signaturemaker.Activities.PdfStampActivity;

import editor.EditorController;

import callbacks.EditorEventListener;

import models.ColorItem;

import app.listeners.PdfStampColorListener;

import tasks.SuccessListener;

import update.UpdateInfo;
import update.UpdateOptions;

/**
 * Shared callback whose meaning depends on the wrapped target: a stamp color choice,
 * a captured image result or an app update status.
 */
public final class ResultHandler implements ActivityResultCallback<ActivityResult>, SuccessListener, EditorEventListener {
    /**
     * Every callback method reads this through a cast, so its runtime type decides which method
     * can run without failing.
     */
    public final Object target;

    public ResultHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onItemSelected(int adapterPosition) {
        PdfStampActivity activity = (PdfStampActivity) this.target;

        // Any index other than 0 tints. For example, position 3 takes colorItems entry 3 and
        // applies its color with SRC_IN, so the selected image keeps its shape and alpha and takes
        // only the new color.
        if (adapterPosition != 0) {
            ColorItem stampItemForIndex = activity.colorItems.get(adapterPosition);
            if (stampItemForIndex != null) {
                EditorController editorSession = activity.editorSession;
                // Each lookup may come back null: no session, no selected view, or no image view
                // for it all leave the stamp unchanged.
                if (editorSession != null && editorSession.getSelectedView() != null) {
                    if (null != editorSession.getImageView(editorSession.getSelectedView())) {
                        editorSession.getImageView(editorSession.getSelectedView())
                                .setColorFilter(stampItemForIndex.color, PorterDuff.Mode.SRC_IN);
                    }
                }
            }
        } else {
            // The first entry opens a free color picker.
            PdfStampActivity context = activity.context;
            ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(context);
            builder.initialColor = context.getResources().getColor(R.color.black);
            builder.enableBrightness = true;
            builder.enableAlpha = false;
            builder.okTitle = "Choose";
            builder.cancelTitle = "Cancel";
            builder.showIndicator = true;
            builder.showValue = false;
            // The chosen color goes to a PdfStampColorListener for this activity, and the dialog
            // is shown over the binding's root view.
            new ColorPickerDialog(builder).show(activity.binding.rootView, new PdfStampColorListener(activity));
        }
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        StorageFilePicker storageFilePicker = (StorageFilePicker) this.target;
        Intent data = result.getData();
        BaseBundle extras;
        Object value;
        // The image comes from the "data" extra; a missing intent and missing extras both leave
        // value null.
        if (data != null && (extras = data.getExtras()) != null) {
            value = extras.get("data");
        } else {
            value = null;
        }
        Bitmap bitmap;
        if (value instanceof Bitmap) {
            bitmap = (Bitmap) value;
        } else {
            bitmap = null;
        }
        // A value that is not a Bitmap, or an activity that has already been released, ends the
        // callback with no effect.
        if (bitmap != null) {
            ComponentActivity activity = storageFilePicker.activityRef.get();
            if (activity != null) {
                p.getLifecycleScope(activity).launch(new ProcessBitmapContinuation(storageFilePicker, bitmap, null));
            }
        }
    }

    @Override
    public final void onSuccess(Object updateInfoObject) {
        DashboardActivity dashboardActivity = (DashboardActivity) this.target;
        UpdateInfo result = (UpdateInfo) updateInfoObject;
        // Availability 2, together with an intent for the default update options, starts the
        // update flow with the dashboard's updateRequest. A SendIntentException is only printed.
        if (result.availability == 2 && result.intentFor(UpdateOptions.defaults()) != null) {
            try {
                dashboardActivity.updateManager.startUpdateFlow(result, dashboardActivity.updateRequest);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (result.installStatus == 11) {
            dashboardActivity.showInstallSnackbar();
        }
    }
}
