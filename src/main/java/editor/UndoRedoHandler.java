/*
 * Keeps the undo and redo lists in step with the overlays on parentView. Every change goes through
 * this handler, which updates the ViewStack and notifies editorListener. One canvas can hold
 * several entries, one per stroke. With strokes A and B on canvas C and then text T, addedViews is
 * [C, C, T]. The first undo detaches T and leaves redo as [T]. The second undo leaves C attached
 * and makes redo [T, C].
 */
package editor;

import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps the editor's view history: overlays added to or removed from parentView, and brush
 * canvases whose strokes count as one entry each. Undo takes the last entry off (a canvas stays
 * attached), redo puts it back.
 */
public class UndoRedoHandler implements HistoryListener {
    public final ViewStack viewStack;
    public final ViewGroup parentView;
    /**
     * This field may stay null or be set after construction, so every notification checks it
     * first.
     */
    public PhotoEditorListener editorListener;

    public UndoRedoHandler(ViewStack viewStack, ViewGroup parentView) {
        this.viewStack = viewStack;
        this.parentView = parentView;
    }

    /**
     * The view is attached before it is recorded, and the redo list is cleared because a new
     * action starts a new branch of history.
     */
    public void addView(View view, EditorItemType itemType) {
        parentView.addView(view);
        viewStack.addedViews.add(view);
        viewStack.redoViews.clear();
        if (editorListener != null) {
            editorListener.onAddView(itemType);
        }
    }

    /**
     * List.remove drops only the first matching entry and returns false for a view that isn't in
     * the history; in that case the parent and the listener are left alone.
     */
    public void removeView(View view) {
        if (viewStack.addedViews.remove(view)) {
            parentView.removeView(view);
            viewStack.redoViews.push(view);
            if (editorListener != null) {
                editorListener.onViewRemoved();
            }
        }
    }

    /**
     * Only the last entry is undone. An empty history does nothing and sends no notice.
     */
    public void undo() {
        if (!viewStack.addedViews.isEmpty()) {
            View view = viewStack.addedViews.remove(viewStack.addedViews.size() - 1);
            // A brush canvas stays attached because it also holds the strokes that are still in
            // the history.
            if (!(view instanceof BrushEraserCanvas)) {
                parentView.removeView(view);
            }
            viewStack.redoViews.push(view);
            if (editorListener != null) {
                editorListener.onHistoryChanged();
            }
        }
    }

    /**
     * This mirrors undo: the entry moves from the redo stack back to the end of the history, and
     * only views other than a canvas are attached again.
     */
    public void redo() {
        if (!viewStack.redoViews.isEmpty()) {
            View view = viewStack.redoViews.pop();
            if (!(view instanceof BrushEraserCanvas)) {
                parentView.addView(view);
            }
            viewStack.addedViews.add(view);
            if (editorListener != null) {
                editorListener.onHistoryChanged();
            }
        }
    }

    /** A finished stroke (or a redo) enters the canvas into the history again. */
    @Override
    public void onViewAdded(BrushEraserCanvas canvas) {
        // When this canvas is on top of the redo stack it is popped, so a redone stroke leaves no
        // stale redo entry; any other redo entries are kept.
        if (!viewStack.redoViews.isEmpty() && viewStack.redoViews.peek() == canvas) {
            viewStack.redoViews.pop();
        }
        viewStack.addedViews.add(canvas);
    }
}
