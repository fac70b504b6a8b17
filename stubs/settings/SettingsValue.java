// Stands in for datatransport's Clock.
package settings;

public interface SettingsValue {
    long getTime();
}
