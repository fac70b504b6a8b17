/*
 * Lists the events the editor reports to its screen, such as overlays added, removed or moved,
 * history changes and touches outside the overlays.
 */
package editor;

/**
 * The editor's callback to its screen. Every method has an empty default, so a screen overrides
 * only what it acts on.
 */
public interface PhotoEditorListener {
    /** A text overlay was double-tapped for editing; gives its text and colour. */
    default void onEditTextChange(String text, int color) {
    }

    /**
     * UndoRedoHandler.addView calls this after the view is attached and recorded, passing the type
     * it was given.
     */
    default void onAddView(EditorItemType itemType) {
    }

    /**
     * UndoRedoHandler.removeView calls this only when the view was in the history and was actually
     * removed.
     */
    default void onViewRemoved() {
    }

    /** The overlay history changed through undo or redo. */
    default void onHistoryChanged() {
    }

    /** A touch started moving, scaling or rotating an overlay. */
    default void onViewChangeStarted() {
    }

    default void onViewChangeStopped() {
    }

    /** The editor area outside the overlays was touched. */
    default void onSourceImageTouched() {
    }
}
