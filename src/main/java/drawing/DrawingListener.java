package drawing;

/**
 * The view a ToolController draws for; the controller's listener.
 */
public interface DrawingListener {
}
