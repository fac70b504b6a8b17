/*
 * Mutable holder with no logic; its users set and swap the brushes directly.
 */
package brushes;

import marker.PenBrush;
import quill.QuillBrush;

/**
 * The brushes of the ink tool: current is the one strokes are drawn with.
 */
public class BrushHolder {
    public PenBrush current;
    public PenBrush marker;
    public QuillBrush quill;
}
