// Stands in for the ad SDK's event filler (R8 name): kind 4 puts the request into the event.
package com.google.android.gms.internal.ads;

public final class ds0 {
    public final pp2 event;
    public final int kind;
    public final xd2 request;

    public ds0(pp2 event, int kind, xd2 request) {
        this.event = event;
        this.kind = kind;
        this.request = request;
    }
}
