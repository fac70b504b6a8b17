// Stands in for the ad SDK's loader bound to a context.
package context;

import android.content.Context;

public final class ContextualLoader {
    public final Context context;

    public ContextualLoader(Context context) {
        this.context = context;
    }
}
