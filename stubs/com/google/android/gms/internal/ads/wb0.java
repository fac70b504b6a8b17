// Stands in for the ad SDK's video-view listener implementation (R8 name); f() = the player is prepared.
package com.google.android.gms.internal.ads;

public abstract class wb0 implements pb0 {
    public abstract void f();
}
