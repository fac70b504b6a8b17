// Stands in for the measurement component marker that AttributeTables carries.
package app.resources;

public interface Component {
}
