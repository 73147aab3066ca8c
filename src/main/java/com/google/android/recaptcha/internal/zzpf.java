/*
 * Holds one repeated field, zzd, which starts from zzit.zzx() and is exposed as a List through
 * zzi. The static instance zzb is registered with zzit.zzD in the static block, returned by zzf,
 * and used by zzg as the base for parsing a byte array.
 */
package com.google.android.recaptcha.internal;

import java.util.List;

public final class zzpf extends zzit implements zzkf {
    private static final zzpf zzb;
    private zzjb zzd = zzit.zzx();

    static {
        zzpf instance = new zzpf();
        zzb = instance;
        zzit.zzD(zzpf.class, instance);
    }

    private zzpf() {
    }

    public static zzpf zzg(byte[] bytes) {
        return (zzpf) zzit.zzu(zzb, bytes);
    }

    @Override // com.google.android.recaptcha.internal.zzit
    public final Object zzh(int i, Object arg0, Object arg1) {
        int step = i - 1;
        if (step == 0) {
            return (byte) 1;
        }
        if (step == 2) {
            // The field table has one entry, whose element type is zzpr.
            return zzit.zzA(zzb, "", new Object[]{"", zzpr.class});
        }
        if (step == 3) {
            return new zzpf();
        }
        if (step == 4) {
            return new zzpe(null);
        }
        if (step != 5) {
            return null;
        }
        return zzb;
    }

    public static zzpf zzf() {
        return zzb;
    }

    public final List zzi() {
        return this.zzd;
    }
}
