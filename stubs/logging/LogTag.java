// Stands in for datatransport's log tag holder.
package logging;

public final class LogTag {
    public final String tag;

    public LogTag(String tag) {
        this.tag = tag;
    }
}
