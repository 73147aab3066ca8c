// Stand-in for an internal immutable byte-string type of Firebase Auth, which no served library holds.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzxr {

    private final byte[] bytes;

    private zzxr(byte[] bytes) {
        this.bytes = bytes;
    }

    public static zzxr zza(byte[] bytes) {
        return new zzxr(bytes.clone());
    }
}
