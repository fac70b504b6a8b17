package app.listeners;

import android.app.Dialog;
import android.media.MediaScannerConnection;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerio.signaturemaker.Activities.ImageToPdfActivity;

import app.editor.adapters.MediaScanCallback;
import app.editor.adapters.SavedImagesAdapter;
import models.ImageItem;

import java.io.File;
import java.util.ArrayList;

/**
 * action decides the required type of target. 0 expects an ImageToPdfActivity (back) and 1 a
 * Dialog (dismiss). Any other value expects a SavedImagesAdapter (delete selected files).
 */
public final class ActionClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(android.view.View v) {
        switch (action) {
            case 0:
                ImageToPdfActivity a0 = (ImageToPdfActivity) target;
                a0.onBackPressed();
                break;
            case 1:
                Dialog d = (Dialog) target;
                d.dismiss();
                break;
            default:
                SavedImagesAdapter a2 = (SavedImagesAdapter) target;
                // Selected items are copied first so removing them from items does not disturb the
                // selection scan.
                ArrayList list = new ArrayList();
                for (int k = 0; k < a2.items.size(); k++) {
                    if (a2.items.get(k).selected) {
                        list.add(a2.items.get(k));
                    }
                }
                for (int l = 0; l < list.size(); l++) {
                    File file = new File(((ImageItem) list.get(l)).path);
                    // Missing files are skipped and their items stay in the list.
                    if (!file.exists() || !file.getPath().equals(((ImageItem) list.get(l)).path)) continue;
                    file.delete();
                    android.util.Log.e("-->", " >= 14");
                    String[] strArr = {((ImageItem) list.get(l)).path};
                    // The media scanner is asked to rescan the deleted path.
                    MediaScannerConnection.scanFile(a2.activity, strArr, null, new MediaScanCallback());
                    int pos = a2.items.indexOf(list.get(l));
                    a2.items.remove(list.get(l));
                    a2.notifyItemRemoved(pos);
                    a2.notifyItemRangeChanged(pos, a2.items.size());
                    // Removing the last item shows the empty view.
                    if (a2.items.size() == 0) {
                        new com.talmerio.signaturemaker.Activities.SavedImagesActivity().handleEmptyList(a2.activity);
                    }
                }
                // Selection mode ends, and the container is hidden (8 is View.GONE).
                a2.selectAll = false;
                a2.selectedIndex = 0;
                a2.listContainer.setVisibility(8);
                break;
        }
    }
}
