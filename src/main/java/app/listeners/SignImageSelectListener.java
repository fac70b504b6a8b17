package app.listeners;

import com.talmerio.signaturemaker.Activities.SignImageActivity;

import callbacks.EditorEventListener;
import model.ImageItem;

public final class SignImageSelectListener implements EditorEventListener{
    public final SignImageActivity activity;

    public SignImageSelectListener(SignImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Picks a saved signature by position and loads its path asynchronously. SignImageTarget
     * receives the bitmap, and null items are ignored.
     */
    @Override
    public void onColorSelected(int position) {
        ImageItem imageData = (ImageItem) activity.signFiles.get(position);

        if (imageData != null) {
            com.bumptech.glide.n_2 nRequest = com.bumptech.glide.b_2.e(activity.hostRef).k().z(imageData.path);
            SignImageTarget target = new SignImageTarget(activity);
            nRequest.x(target, nRequest);
            return;
        }
    }
}
