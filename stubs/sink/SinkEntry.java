// Stands in for the ad SDK's handler entry registered under a name.
package sink;

public interface SinkEntry {
}
