package com.google.android.recaptcha.internal;

import org.jetbrains.annotations.NotNull;

/**
 * With no operands, stores a new {@link zzz} in the given register. With a String key and a
 * {@link zzz} value, serializes the value, encodes the bytes as a string and saves it under the key.
 */
public final class zzdy implements zzdd {

    @NotNull
    public static final zzdy zza = new zzdy();

    private zzdy() {}

    @Override
    public final void zza(int variableNameOrRegister, @NotNull zzcj executionContext, @NotNull zzpq... variants)
            throws zzae {
        // The two-operand form saves under a key and leaves the register untouched. Zero operands
        // only write the register.
        if (variants.length == 2) {
            Object obj1 = executionContext.zzc().zza(variants[0]);
            String key = obj1 instanceof String ? (String) obj1 : null;
            if (key == null) {
                throw new zzae(4, 5, null);
            }

            Object obj2 = executionContext.zzc().zza(variants[1]);
            zzz wrapped = obj2 instanceof zzz ? (zzz) obj2 : null;
            if (wrapped == null) {
                throw new zzae(4, 5, null);
            }

            // The whole serialized byte array is encoded, from offset 0 to its length.
            byte[] array = zzbp.zza(executionContext.zzb(), wrapped).zzd();
            executionContext
                    .zzi()
                    .zzb(
                            key,
                            zzfy.zzh().zzi(array, 0, array.length));
        } else if (variants.length == 0) {
            executionContext
                    .zzc()
                    .zzf(variableNameOrRegister, new zzz());
        } else {
            // One operand, or more than two, is rejected.
            throw new zzae(4, 3, null);
        }
    }
}
