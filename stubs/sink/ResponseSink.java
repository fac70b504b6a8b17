// Stands in for the ad SDK's named-handler registry that a finished value is dispatched to.
package sink;

public interface ResponseSink {
    void checkReady();

    SinkEntry findEntry(String name);

    void handleEmpty(SinkEvent event, SinkEntry entry);

    void handleValue(SinkEvent event, SinkEntry entry);
}
