// Stands in for Firebase components' ComponentFactory.
package components;

public interface Factory {
    Object create(Container container);
}
