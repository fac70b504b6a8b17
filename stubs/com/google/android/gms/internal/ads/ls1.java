// Stands in for the ad SDK's request pipeline stage names (R8 name).
package com.google.android.gms.internal.ads;

public enum ls1 {
    PREPARE_HTTP_REQUEST, PROXY, PRE_PROCESS
}
