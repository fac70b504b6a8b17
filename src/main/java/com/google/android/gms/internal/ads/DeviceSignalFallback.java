/*
 * Ignores the failure it receives and builds a fresh result holding the android_id secure setting,
 * looked up through a ContentResolver obtained from the source it was constructed with.
 */
package com.google.android.gms.internal.ads;

import android.content.ContentResolver;
import android.provider.Settings;

public final class DeviceSignalFallback implements ez1 {
    public final ml1 source;

    public DeviceSignalFallback(ml1 source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) {
        // The error is not used. The result is always an nl1 carrying the android_id, or null when
        // there is no ContentResolver.
        Throwable error = (Throwable) obj;
        source.getClass();
        w5.p holder = w5.p.f;
        ha0 shared = holder.a;
        ContentResolver contentResolver = source.a.getContentResolver();
        // The first and third constructor arguments never depend on the input or on the device.
        return new nl1(null, contentResolver == null ? null : Settings.Secure.getString(contentResolver, "android_id"), new lx1());
    }
}
