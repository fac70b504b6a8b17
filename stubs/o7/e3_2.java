// Stands in for the measurement service (R8 name): u is its state with the store in w.
package o7;

public final class e3_2 {
    public static final class State {
        public final k_2 w = new k_2();
        public int checks;

        /** Checks the service is set up before a store access. */
        public void a() {
            checks++;
        }
    }

    public final State u = new State();
}
