// Stands in for the ad SDK's event callback.
package events;

public interface EventCallback {
    void onEvent(EventSource source, EventData data);
}
