// Stands in for one of the ad SDK's settable futures (R8 name).
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class cs1 extends CompletableFuture<Object> implements d52 {
}
