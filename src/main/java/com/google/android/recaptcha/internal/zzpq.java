/*
 * Keeps one value of varying type in zze, with zzd as its case. Each value getter returns zze only
 * when zzd holds that getter's case; otherwise it returns 0, false, "" or zzgw.zzb. The getters
 * use these cases: 1, 5 and 6 for Integer, 2 for Boolean, 3 for zzgw, 4 and 12 for String, 8 for
 * Long, 10 for Float and 11 for Double. zzO reports the case, with 0 mapped to 16. The static
 * instance zzb is registered through zzit.zzD and returned by zzJ.
 */
package com.google.android.recaptcha.internal;

public final class zzpq extends zzit implements zzkf {
    private static final zzpq zzb;
    private int zzd = 0;
    private Object zze;

    static {
        zzpq instance = new zzpq();
        zzb = instance;
        zzit.zzD(zzpq.class, instance);
    }

    private zzpq() {
    }

    @Override // com.google.android.recaptcha.internal.zzit
    public final Object zzh(int i, Object arg0, Object arg1) {
        int step = i - 1;
        if (step == 0) {
            return (byte) 1;
        }
        if (step == 2) {
            return zzit.zzA(zzb, "", new Object[]{"", ""});
        }
        if (step == 3) {
            return new zzpq();
        }
        if (step == 4) {
            return new zzpp(null);
        }
        if (step != 5) {
            return null;
        }
        return zzb;
    }

    public static zzpq zzJ() {
        return zzb;
    }

    /**
     * Cases 1 to 15 map to themselves and case 0 maps to 16. Any other value, such as 20, maps to
     * 0, so a result of 0 never means case 0.
     */
    public final int zzO() {
        switch (this.zzd) {
            case 0:
                return 16;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            case 8:
                return 8;
            case 9:
                return 9;
            case 10:
                return 10;
            case 11:
                return 11;
            case 12:
                return 12;
            case 13:
                return 13;
            case 14:
                return 14;
            case 15:
                return 15;
            default:
                return 0;
        }
    }

    /**
     * Returns true for case 1 even when the stored Integer is 0, a state that zzi alone cannot
     * tell apart from an unset value.
     */
    public final boolean zzN() {
        return this.zzd == 1;
    }

    public final long zzH() {
        if (this.zzd == 8) {
            // The cast assumes zze holds a Long whenever zzd is 8; any other type here would throw
            // ClassCastException.
            return ((Long) this.zze).longValue();
        }
        return 0L;
    }

    public final int zzi() {
        if (this.zzd == 1) {
            return ((Integer) this.zze).intValue();
        }
        return 0;
    }

    public final zzgw zzI() {
        return this.zzd == 3 ? (zzgw) this.zze : zzgw.zzb;
    }

    public final int zzj() {
        if (this.zzd == 5) {
            return ((Integer) this.zze).intValue();
        }
        return 0;
    }

    public final int zzk() {
        if (this.zzd == 6) {
            return ((Integer) this.zze).intValue();
        }
        return 0;
    }

    public final String zzK() {
        return this.zzd == 4 ? (String) this.zze : "";
    }

    public final String zzL() {
        return this.zzd == 12 ? (String) this.zze : "";
    }

    public final boolean zzM() {
        if (this.zzd == 2) {
            return ((Boolean) this.zze).booleanValue();
        }
        return false;
    }

    public final double zzf() {
        if (this.zzd == 11) {
            return ((Double) this.zze).doubleValue();
        }
        return 0.0d;
    }

    public final float zzg() {
        if (this.zzd == 10) {
            return ((Float) this.zze).floatValue();
        }
        return 0.0f;
    }
}
