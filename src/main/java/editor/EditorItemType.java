/*
 * Names the two kinds of overlay the editor reports when it adds one.
 */
package editor;

/**
 * Kind of overlay the editor added or removed.
 */
public enum EditorItemType {
    TEXT,
    IMAGE
}
