// Stands in for the measurement interpreter's function value (R8 name).
package com.google.android.gms.internal.measurement;

import com.google.android.gms.internal.ads.mi0;
import java.util.List;

public abstract class j_2 implements p {
    public abstract p a(mi0 evaluator, List<p> args);

    @Override
    public String g() {
        return "function";
    }
}
