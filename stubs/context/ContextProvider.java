// Stands in for the ad SDK's context source.
package context;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
