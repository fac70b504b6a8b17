/*
 * Carries the style settings for a new text overlay as a map from style key to value.
 */
package editor;

import java.util.HashMap;
import java.util.Map;

/**
 * Style of a text added with EditorController.addText: each key the caller puts in styles is
 * applied to the new text view.
 */
public class TextOptions {
    /**
     * The map is a mutable HashMap, so putting a key twice keeps only the later value.
     */
    public final Map<StyleKey, Object> styles = new HashMap<>();

    public enum StyleKey {
        COLOR
    }
}
