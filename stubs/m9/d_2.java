// Stands in for Play Core's TaskExecutors: a = the main-thread executor.
package m9;

import android.os.Handler;
import android.os.Looper;

public final class d_2 {
    public static final l_2 a = new l_2() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
}
