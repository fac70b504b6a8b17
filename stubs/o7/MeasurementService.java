// Stands in for the measurement service: its state with the store.
package o7;

public final class MeasurementService {
    public static final class State {
        public final MeasurementStore store = new MeasurementStore();
        public int checks;

        /** Checks the service is set up before a store access. */
        public void checkInitialized() {
            checks++;
        }
    }

    public final State state = new State();
}
