/*
 * Holds one colour swatch as a colour int.
 */
package models;

/** One swatch of a colour list. */
public class ColorItem {
    public int color;

    public ColorItem(int color) {
        this.color = color;
    }
}
