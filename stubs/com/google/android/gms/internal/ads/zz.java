// Stands in for the ad SDK's JavaScript-engine lease (R8 name): released once a call is answered.
package com.google.android.gms.internal.ads;

public interface zz {
    void e();
}
