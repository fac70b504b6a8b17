// Stands in for the ad SDK's event source type.
package events;

public interface EventSource {
}
