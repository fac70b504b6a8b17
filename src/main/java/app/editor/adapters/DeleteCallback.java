/*
 * Carries the saved-images adapter and the open dialog to DeleteClick, which casts the slider
 * callback back to this type to reach them.
 */
package app.editor.adapters;

import android.app.Dialog;

public final class DeleteCallback implements SliderAdapter.SliderCallback {
    public final SavedImagesAdapter adapter;
    public final Dialog dialog;

    public DeleteCallback(SavedImagesAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }
}
