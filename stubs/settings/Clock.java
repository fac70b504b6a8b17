// Stands in for datatransport's Clock.
package settings;

public interface Clock {
    long getTime();
}
