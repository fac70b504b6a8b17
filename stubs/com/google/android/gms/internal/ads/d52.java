// Stands in for the ad SDK's ListenableFuture (R8 name).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;

public interface d52 extends Future<Object> {
}
