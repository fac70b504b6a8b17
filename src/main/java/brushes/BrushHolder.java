package brushes;

/**
 * The brushes of the ink tool: current is the one strokes are drawn with.
 */
public class BrushHolder {
    public Object current;
    public Object marker;
    public Object quill;
}
