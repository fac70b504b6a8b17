/*
 * Each implementation reads the position against its own activity's list.
 */
package callbacks;

/** The row-tap callback of every list adapter: the position of the row chosen. */
public interface EditorEventListener {
    void onItemSelected(int position);
}
