// Stands in for the ad SDK's staged request pipeline (R8 name): each stage transforms the previous result.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Future;

public class js1 {
    /** A step that answers with a future. */
    public interface AsyncStep {
        d52 apply(Object input) throws Exception;
    }

    public final class Stage {
        public final ls1 name;
        private CompletableFuture<Object> result;

        Stage(Future<?> input, ls1 name) {
            this.name = name;
            this.result = input instanceof CompletableFuture
                    ? ((CompletableFuture<?>) input).thenApply(value -> value)
                    : CompletableFuture.supplyAsync(() -> get(input), Runnable::run);
        }

        /** Adds a step that transforms the value. */
        public Stage c(ez1 step) {
            result = result.thenApply(step::apply);
            return this;
        }

        /** Adds a step that answers with a future. */
        public Stage d(AsyncStep step) {
            result = result.thenCompose(value -> {
                try {
                    return (CompletableFuture<Object>) step.apply(value);
                } catch (Exception e) {
                    throw new CompletionException(e);
                }
            });
            return this;
        }

        /** The result of the stage. */
        public cs1 a() {
            cs1 out = new cs1();
            result.whenComplete((value, error) -> {
                if (error != null) {
                    out.completeExceptionally(error instanceof CompletionException ? error.getCause() : error);
                } else {
                    out.complete(value);
                }
            });
            return out;
        }
    }

    private static Object get(Future<?> input) {
        try {
            return input.get();
        } catch (Exception e) {
            throw new CompletionException(e);
        }
    }

    /** Starts a stage from the input. */
    public Stage b(Future<?> input, ls1 name) {
        return new Stage(input, name);
    }
}
