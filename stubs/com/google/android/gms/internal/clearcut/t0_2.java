// Stands in for protobuf-lite's ProtobufList (clearcut's copy, R8 name).
package com.google.android.gms.internal.clearcut;

public interface t0_2 {
}
