/*
 * Holds one font entry as its file name.
 */
package models;

/** One font of a font list; the file lies in assets/fonts. */
public class FontItem {
    public String fileName;

    public FontItem(String fileName) {
        this.fileName = fileName;
    }
}
