// Stands in for a Firebase component that the carried factories create or look up.
package service;

public final class ServiceComponent {
}
