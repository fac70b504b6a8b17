// Stands in for protobuf-lite's ProtobufList (clearcut's copy).
package com.google.android.gms.internal.clearcut;

public interface ProtobufList {
}
