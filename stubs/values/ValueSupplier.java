// Stands in for the measurement flag supplier interface (schema form).
package values;

public interface ValueSupplier {
    Object buildDefaultSchema();
}
