/*
 * Deletes one saved image file when its slider row's delete button is tapped. It reaches the
 * owning SavedImagesAdapter and dialog through a DeleteCallback cast. It then removes the file,
 * asks the media scanner to rescan the path, shows a toast, dismisses the dialog and drops the
 * item from the grid adapter's list. A missing file does nothing, and a failed delete only shows
 * an error toast.
 */
package app.editor.adapters;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talmerio.signaturemaker.Activities.SavedImagesActivity;

import java.io.File;
import java.util.List;

import models.ImageItem;

public final class DeleteClick implements View.OnClickListener {
    public final SliderAdapter.SliderHolder holder;
    public final SliderAdapter.SliderCallback callback;
    public final ImageItem item;
    public final int position;

    @Override
    public final void onClick(View v) {
        // Throws ClassCastException if the slider was given any other SliderCallback.
        DeleteCallback deleteCallback = (DeleteCallback) callback;
        SavedImagesAdapter adapter = deleteCallback.adapter;
        System.out.println("gggggggghq6679--=" + false + "==" + position);
        // position is the index captured when the slider row was bound, not the holder's current
        // position.
        File file = new File(item.path);
        if (file.exists()) {
            if (file.delete()) {
                Activity activity = adapter.activity;
                String path = item.path;
                Log.e("-->", "file Deleted :" + path);
                Log.e("-->", " >= 14");
                // Rescanning a path that no longer exists lets the media store update its entry
                // for it.
                MediaScannerConnection.scanFile(activity, new String[]{path}, null, new MediaScanCallback());
                Toast toast = Toast.makeText(activity, "Deleted", Toast.LENGTH_SHORT);
                // The cancel is posted on the calling thread's looper and runs 1500 ms later.
                new Handler().postDelayed(new CancelToastRunnable(toast), 1500);
                if (toast != null) toast.show();
                deleteCallback.dialog.dismiss();
                List<ImageItem> items = adapter.items;
                // Indexes the grid adapter's list with the slider's bound position; an
                // out-of-range index throws IndexOutOfBoundsException.
                items.remove(position);
                adapter.notifyItemRemoved(position);
                // Rebinds rows from the removed index onward so their stored positions move down,
                // e.g. 5 items, delete 2 leaves 4, range starts at 2.
                adapter.notifyItemRangeChanged(position, items.size());
                // An emptied list is passed to handleEmptyList on a freshly constructed
                // SavedImagesActivity, together with the adapter's activity.
                if (items.size() == 0) new SavedImagesActivity().handleEmptyList(activity);
            } else {
                Activity activity = adapter.activity;
                String path = item.path;
                Log.e("-->", "file not Deleted :" + path);
                Toast toast = Toast.makeText(activity, "Error", Toast.LENGTH_SHORT);
                new Handler().postDelayed(new CancelToastRunnable(toast), 1500);
                if (toast != null) toast.show();
            }
        }
    }

    public DeleteClick(SliderAdapter.SliderHolder holder, SliderAdapter.SliderCallback callback, ImageItem item, int position) {
        this.holder = holder;
        this.callback = callback;
        this.item = item;
        this.position = position;
    }
}
