/*
 * Bundles what building an EditorController takes: the context it works in and the editor view its
 * overlays are placed in.
 */
package editor;

import android.content.Context;

import com.talmerio.signaturemaker.EditorPlugin.PhotoEditorView;

/**
 * What an EditorController is built from: the screen and the view its overlays go into.
 */
public class PhotoEditorBinder {
    /**
     * Both fields are final and set once, so a binder always hands the same pair to the
     * controller.
     */
    public final Context context;
    public final PhotoEditorView photoEditorView;

    public PhotoEditorBinder(Context context, PhotoEditorView photoEditorView) {
        this.context = context;
        this.photoEditorView = photoEditorView;
    }
}
