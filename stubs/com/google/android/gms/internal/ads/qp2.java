// Stands in for an ad-SDK result value (R8 name).
package com.google.android.gms.internal.ads;

public final class qp2 {
}
