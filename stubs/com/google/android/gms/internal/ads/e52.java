// Stands in for the ad SDK's listening executor (R8 name).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface e52 extends Executor {
}
