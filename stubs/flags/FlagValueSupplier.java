// Stands in for the measurement flag supplier interface.
package flags;

public interface FlagValueSupplier {
    Object get();
}
