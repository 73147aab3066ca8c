/*
 * Keeps a map of values keyed by int and decodes zzpq variant messages into Java values, some of
 * which are read from that map by index. zzg and zzh decode a list in order, into parameter types
 * through zzci or into plain values. zzf stores a value, zze stores it and also records the index,
 * zzb(int) removes one entry, zzd clears the map, and zzc returns the map itself.
 */
package com.google.android.recaptcha.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt__IterablesKt;

import org.jetbrains.annotations.NotNull;

public final class zzck {

    /**
     * Holds the same map object as zza, so callers of zzc() see every later store, removal and
     * clear.
     */
    @NotNull
    private final Map<Integer, Object> zzc;

    /**
     * Collects indices passed to zze in insertion order; zzd and zzb(int) leave this set
     * unchanged.
     */
    @NotNull
    private final Set<Integer> zzb = new LinkedHashSet<>();

    @NotNull
    private final Map<Integer, Object> zza = new LinkedHashMap<>();

    public zzck() {
        Map<Integer, Object> map = this.zza;
        this.zzc = map;
    }

    public final Object zza(@NotNull zzpq variantValue) {
        try {
            // A case number of 0 means no value is set; throw null then raises a
            // NullPointerException.
            int valueCaseNumber = variantValue.zzO();
            if (valueCaseNumber != 0) {
                // Cases are offset by one. Case number 1 reads the stored value at index zzi(), so
                // an unset index yields null rather than an error.
                switch (valueCaseNumber - 1) {
                    case 0:
                        return this.zza.get(variantValue.zzi());
                    case 1:
                        return variantValue.zzM();
                    case 2:
                        byte[] byteArray = variantValue.zzI().zzo();
                        // Exactly one byte is required; a two-byte payload fails with zzae(4, 6).
                        // The char case below likewise requires exactly one character.
                        if (byteArray.length == 1) {
                            return Byte.valueOf(byteArray[0]);
                        }
                        throw new zzae(4, 6, null);
                    case 3:
                        String stringValue = variantValue.zzK();
                        if (stringValue.length() == 1) {
                            return Character.valueOf(stringValue.charAt(0));
                        }
                        throw new zzae(4, 6, null);
                    case 4:
                        int fixedValue = variantValue.zzj();
                        // Only the short range passes, so -32768 is accepted and 40000 is
                        // rejected.
                        if (-32768 <= fixedValue && fixedValue <= 32767) {
                            return Short.valueOf((short) fixedValue);
                        }
                        throw new zzae(4, 6, null);
                    case 5:
                        return variantValue.zzk();
                    case 6:
                    // Case numbers 7 and 9 are always rejected.
                    case 8:
                        throw new zzae(4, 6, null);
                    case 7:
                        return variantValue.zzH();
                    case 9:
                        return variantValue.zzg();
                    case 10:
                        return variantValue.zzf();
                    case 11:
                        return variantValue.zzL();
                    case 12:
                        // Case number 13 decodes to an explicit null, unlike the failing cases.
                        return null;
                    default:
                        // Any other case number fails with zzae(4, 5).
                        throw new zzae(4, 5, null);
                }
            } else {
                throw null;
            }
        } catch (Throwable thrown) {
            // Everything caught, including the NullPointerException and zzae, propagates
            // unchanged. sneakyThrow always throws, so its return value is never used.
            throw sneakyThrow(thrown);
        }
    }

    public final void zzd() {
        this.zza.clear();
    }

    public final Object zzb(int i) {
        // Returns the removed value, or null if the index was unset.
        return this.zza.remove(Integer.valueOf(i));
    }

    @NotNull
    public final Map<Integer, Object> zzc() {
        return this.zzc;
    }

    public final void zzf(int i, Object obj) {
        this.zza.put(Integer.valueOf(i), obj);
    }

    public final void zze(int i, Object obj) {
        zzf(i, obj);
        this.zzb.add(Integer.valueOf(i));
    }

    @NotNull
    public final Class<?>[] zzg(@NotNull List<zzpq> list) throws zzae {
        // All values are decoded first, so a failure in any element stops the call before any type
        // is resolved.
        List<Object> decodeAll = zzi(list);
        ArrayList<Class<?>> arrayList = new ArrayList<>(CollectionsKt__IterablesKt.collectionSizeOrDefault(decodeAll, 10));
        for (Object obj : decodeAll) {
            // For example, an Integer 1 becomes int.class, and a String is loaded by name.
            arrayList.add(zzci.zza(obj));
        }
        return (Class[]) arrayList.toArray(new Class[0]);
    }

    @NotNull
    public final Object[] zzh(@NotNull List<zzpq> list) {
        // Values keep list order, so zzg and zzh over the same list line up position by position.
        return zzi(list).toArray(new Object[0]);
    }

    private final List<Object> zzi(List<zzpq> list) {
        ArrayList<Object> arrayList = new ArrayList<>(CollectionsKt__IterablesKt.collectionSizeOrDefault(list, 10));
        for (zzpq value : list) {
            arrayList.add(zza(value));
        }
        return arrayList;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
