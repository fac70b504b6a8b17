// Stands in for the measurement flag supplier interface (read form).
package flags;

public interface FlagSupplier {
    Object read();
}
