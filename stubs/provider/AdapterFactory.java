// Stands in for the ad SDK's adapter factory.
package provider;

public interface AdapterFactory {
    Object createAdapter();
}
