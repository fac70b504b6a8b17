// Stands in for Play Core's app-update module: it makes the one AppUpdateManager of the context (a_5).
package d9;

import android.content.Context;

public class i_2 {
    public final Context context;
    private b_2 manager;

    public i_2(Context context) {
        this.context = context;
    }

    public synchronized Object a_5() {
        if (manager == null) {
            manager = new b_2(context);
        }
        return manager;
    }
}
