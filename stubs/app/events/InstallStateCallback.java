// Stands in for Play Core's InstallStateUpdatedListener.
package app.events;

public interface InstallStateCallback {
    void onStateUpdate(Object installState);
}
