// Stands in for protobuf-lite's Internal (clearcut's copy, R8 name): the UTF-8 charset.
package com.google.android.gms.internal.clearcut;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class q0_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
