// Stands in for the ad SDK's merged utility class (R8 name): suppressed exceptions, futures.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class sz {
    /** Adds the second throwable to the first as suppressed. */
    public static void b(Throwable target, Throwable suppressed) {
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }

    /** A future that already holds the value. */
    public static y42 G(Object value) {
        y42 future = new y42();
        future.complete(value);
        return future;
    }

    /** Runs the step on the input's value and answers with the step's future. */
    public static d52 K(cs1 input, js1.AsyncStep step, Executor executor) {
        cs1 out = new cs1();
        input.whenCompleteAsync((value, error) -> {
            if (error != null) {
                out.completeExceptionally(error);
                return;
            }
            try {
                ((java.util.concurrent.CompletableFuture<Object>) step.apply(value)).whenComplete((v, e) -> {
                    if (e != null) {
                        out.completeExceptionally(e);
                    } else {
                        out.complete(v);
                    }
                });
            } catch (Exception e) {
                out.completeExceptionally(e);
            }
        }, executor);
        return out;
    }

    /** Transforms the input's value with the step. */
    public static d52 L(cs1 input, ez1 step, Executor executor) {
        cs1 out = new cs1();
        input.whenCompleteAsync((value, error) -> {
            if (error != null) {
                out.completeExceptionally(error);
            } else {
                out.complete(step.apply(value));
            }
        }, executor);
        return out;
    }
}
