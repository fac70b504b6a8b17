/*
 * Handles a click in one of three ways chosen by the integer action: 0 sends a back press to an
 * ImageToPdfActivity target, 1 dismisses a Dialog target, and any other value deletes the files of
 * the selected items in a SavedImagesAdapter target. The target's type must match the action, or
 * the cast throws ClassCastException. In the delete path the selected items are gathered first,
 * each deleted path is rescanned by the media scanner and removed from the adapter, and selection
 * mode is reset afterwards even when nothing was deleted.
 */
package app.listeners;

import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerio.signaturemaker.Activities.ImageToPdfActivity;

import app.editor.adapters.MediaScanCallback;
import app.editor.adapters.SavedImagesAdapter;
import models.ImageItem;

import java.io.File;
import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value other than 0 or 1 means delete.
     */
    public final int action;
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                ImageToPdfActivity activity = (ImageToPdfActivity) target;
                activity.onBackPressed();
                break;
            case 1:
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                break;
            default:
                SavedImagesAdapter adapter = (SavedImagesAdapter) target;
                // Selected items are copied into a separate list so that adapter.items can shrink
                // while this copy is walked.
                ArrayList<ImageItem> selected = new ArrayList<>();
                for (int k = 0; k < adapter.items.size(); k++) {
                    if (adapter.items.get(k).selected) {
                        selected.add(adapter.items.get(k));
                    }
                }
                for (int l = 0; l < selected.size(); l++) {
                    File file = new File(selected.get(l).path);
                    // Skips items whose file is gone or whose path File normalizes to a different
                    // string, e.g. one ending in a slash, so only an exact, existing path is
                    // deleted and removed from the list.
                    if (!file.exists() || !file.getPath().equals(selected.get(l).path)) continue;
                    file.delete();
                    android.util.Log.e("-->", " >= 14");
                    String[] paths = {selected.get(l).path};
                    // Rescanning the deleted path lets the media store drop its entry for the
                    // file.
                    MediaScannerConnection.scanFile(adapter.activity, paths, null, new MediaScanCallback());
                    // The index is taken before removal so that notifyItemRemoved gets the old
                    // position; e.g. removing position 2 from 5 items notifies removal at 2, then
                    // a range change from 2 over the 4 items left.
                    int pos = adapter.items.indexOf(selected.get(l));
                    adapter.items.remove(selected.get(l));
                    adapter.notifyItemRemoved(pos);
                    adapter.notifyItemRangeChanged(pos, adapter.items.size());
                    if (adapter.items.size() == 0) {
                        new com.talmerio.signaturemaker.Activities.SavedImagesActivity().handleEmptyList(adapter.activity);
                    }
                }
                // Selection mode ends, and the selection bar is hidden.
                adapter.selectionMode = false;
                adapter.selectedCount = 0;
                adapter.selectionBar.setVisibility(View.GONE);
                break;
        }
    }
}
