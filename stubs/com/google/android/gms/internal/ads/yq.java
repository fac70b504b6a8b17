// Stands in for the ad SDK's flag type: a named flag with its default value.
package com.google.android.gms.internal.ads;

public class yq {
    public final String name;
    public final Object defaultValue;

    public yq(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
