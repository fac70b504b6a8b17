// Stands in for the ad SDK's copy of ExoPlayer's ExtractorsFactory (R8 name).
package com.google.android.gms.internal.ads;

import android.net.Uri;
import java.util.Map;

public interface g03 {
    c03[] c(Uri uri, Map map);
}
