// Stands in for datatransport's TransportContext: which backend and priority an event goes to.
package query;

/**
 * Carries no extras and takes an int priority, where datatransport uses its Priority enum.
 */
public final class TransportContext {
    public final String backendName;
    public final int priority;

    public TransportContext(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
