// Stands in for datatransport's TransportContext: which backend and priority an event goes to.
package query;

public final class EventQuery {
    public final String backendName;
    public final int priority;

    public EventQuery(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
