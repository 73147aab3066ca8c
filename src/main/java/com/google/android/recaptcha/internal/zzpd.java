/*
 * Keeps at most one of two payloads, a zznf or a zznu, in the Object slot zze, and zzd records
 * which one: 0 for none, 1 for zznf, 2 for zznu. The static instance zzb is registered through
 * zzit.zzD and is used by zzj, by zzk when parsing bytes, and by zzi. The setters write the slot
 * and the case together, so setting one payload replaces the other.
 */
package com.google.android.recaptcha.internal;

public final class zzpd extends zzit implements zzkf {
    private static final zzpd zzb;
    private int zzd = 0;
    private Object zze;

    static {
        zzpd instance = new zzpd();
        zzb = instance;
        zzit.zzD(zzpd.class, instance);
    }

    private zzpd() {
    }

    public static zzpc zzi() {
        return (zzpc) ((zzit) zzb).zzp();
    }

    /**
     * payload.getClass() throws NullPointerException on null before either field changes.
     */
    public static void zzH(zzpd message, zznf payload) {
        payload.getClass();
        message.zze = payload;
        message.zzd = 1;
    }

    public static void zzI(zzpd message, zznu payload) {
        payload.getClass();
        message.zze = payload;
        message.zzd = 2;
    }

    public static zzpd zzk(byte[] bytes) {
        return (zzpd) zzit.zzu(zzb, bytes);
    }

    @Override // com.google.android.recaptcha.internal.zzit
    public final Object zzh(int i, Object arg0, Object arg1) {
        // i = 1 gives byte 1, 3 gives the zzA field table, 4 a new instance, 5 a new zzpc, and 6
        // the shared zzb; any other value gives null.
        int step = i - 1;
        if (step == 0) {
            return (byte) 1;
        }
        if (step == 2) {
            return zzit.zzA(zzb, "", new Object[]{"", "", zznf.class, zznu.class});
        }
        if (step == 3) {
            return new zzpd();
        }
        if (step == 4) {
            return new zzpc(null);
        }
        if (step != 5) {
            return null;
        }
        return zzb;
    }

    public static zzpd zzj() {
        return zzb;
    }

    /**
     * Maps case 0 to 3, keeps 1 and 2 as they are, and maps any other value to 0.
     */
    public final int zzJ() {
        int i = this.zzd;
        if (i == 0) {
            return 3;
        }
        if (i != 1) {
            return i != 2 ? 0 : 2;
        }
        return 1;
    }

    public final zznf zzf() {
        if (this.zzd == 1) {
            return (zznf) this.zze;
        }
        return zznf.zzH();
    }

    public final zznu zzg() {
        if (this.zzd == 2) {
            return (zznu) this.zze;
        }
        return zznu.zzg();
    }
}
