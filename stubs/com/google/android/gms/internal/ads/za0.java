// Stands in for the ad SDK's settable future (R8 name): a value or a failure.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class za0 extends CompletableFuture<Object> {
    /** Sets the value. */
    public boolean a(Object value) {
        return complete(value);
    }

    /** Sets the failure. */
    public boolean b(Throwable error) {
        return completeExceptionally(error);
    }
}
