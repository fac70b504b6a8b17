package app.editor.adapters;

/**
 * Holds the int array by reference, and no copy is made.
 */
public final class IntArrayWrapper extends r1.ValueHolder {
    public final int[] values;

    public IntArrayWrapper(int[] values) {
        this.values = values;
    }
}
