/*
 * Holds three fields: a zziy from zzit.zzv(), a String zzd that starts empty, and a zzja from
 * zzit.zzw(). Only the String and the zzja can be read, through zzi and zzj. The static instance
 * zzb, registered in the static block, is returned by zzf and is the base that zzg uses to parse
 * bytes.
 */
package com.google.android.recaptcha.internal;

import java.util.List;

public final class zzpn extends zzit implements zzkf {
    private static final zzpn zzb;
    private zziy zze = zzit.zzv();
    private String zzd = "";
    private zzja zzf = zzit.zzw();

    static {
        zzpn instance = new zzpn();
        zzb = instance;
        zzit.zzD(zzpn.class, instance);
    }

    private zzpn() {
    }

    public static zzpn zzg(byte[] bytes) {
        return (zzpn) zzit.zzu(zzb, bytes);
    }

    @Override // com.google.android.recaptcha.internal.zzit
    public final Object zzh(int i, Object arg0, Object arg1) {
        int step = i - 1;
        if (step == 0) {
            return (byte) 1;
        }
        if (step == 2) {
            return zzit.zzA(zzb, "", new Object[]{"", "", ""});
        }
        if (step == 3) {
            return new zzpn();
        }
        if (step == 4) {
            return new zzpm(null);
        }
        if (step != 5) {
            return null;
        }
        return zzb;
    }

    public static zzpn zzf() {
        return zzb;
    }

    /**
     * Returns "" on the shared default instance, since zzd starts empty.
     */
    public final String zzi() {
        return this.zzd;
    }

    public final List zzj() {
        return this.zzf;
    }
}
