// Stands in for a Firebase component that WireDecoder's factory requires.
package settings;

public final class SettingsComponent {
}
