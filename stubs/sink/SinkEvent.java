// Stands in for the ad SDK's pending named value: its finished value (read without waiting) and the handler name.
package sink;

import java.util.function.Supplier;

public class SinkEvent {
    public final Supplier value;
    public final String name;

    public SinkEvent(Supplier value, String name) {
        this.value = value;
        this.name = name;
    }
}
