// Stands in for the ad SDK's event payload type.
package events;

public interface EventData {
}
