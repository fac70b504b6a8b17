/*
 * A brush canvas uses this callback to enter itself into the history once per finished stroke.
 */
package editor;

/**
 * Told by a BrushEraserCanvas when a finished stroke adds the canvas to the view history.
 */
public interface HistoryListener {
    void onViewAdded(BrushEraserCanvas canvas);
}
