// Stands in for Play Core's AppUpdateOptions; defaults() = a flexible update.
package update;

public final class UpdateOptions {
    public static final int FLEXIBLE = 0;
    public static final int IMMEDIATE = 1;

    public final int updateType;

    public UpdateOptions(int updateType) {
        this.updateType = updateType;
    }

    /**
     * Play Core's defaultOptions takes the update type as an argument; here it is always flexible.
     */
    public static UpdateOptions defaults() {
        return new UpdateOptions(FLEXIBLE);
    }
}
