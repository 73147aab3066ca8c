/*
 * Turns a type descriptor into a Class. A Class passes through unchanged, an Integer code from 1
 * to 8 selects a primitive type, and a String is loaded by name only if zzcb.zzb accepts it. Any
 * other input, unknown code or rejected name is thrown as a zzae, each with its own code pair.
 */
package com.google.android.recaptcha.internal;

import org.jetbrains.annotations.NotNull;

public final class zzci {

    @NotNull
    public static final zzci zza = new zzci();

    private zzci() {
    }

    @NotNull
    public static final Class<?> zza(Object obj) throws zzae {
        Class<Integer> intClass = int.class;
        Class<Short> shortClass = short.class;
        Class<Byte> byteClass = byte.class;
        Class<Long> longClass = long.class;
        Class<Character> charClass = char.class;
        Class<Float> floatClass = float.class;
        Class<Double> doubleClass = double.class;
        Class<Boolean> booleanClass = boolean.class;
        if (obj instanceof Class) {
            return (Class) obj;
        }
        if (obj instanceof Integer) {
            // Codes map in order to int, short, byte, long, char, float, double and boolean; for
            // example, 4 yields long.class.
            int intValue = ((Number) obj).intValue();
            if (intValue == 1) {
                return intClass;
            }
            if (intValue == 2) {
                return shortClass;
            }
            if (intValue == 3) {
                return byteClass;
            }
            if (intValue == 4) {
                return longClass;
            }
            if (intValue == 5) {
                return charClass;
            }
            if (intValue == 6) {
                return floatClass;
            }
            if (intValue == 7) {
                return doubleClass;
            }
            if (intValue == 8) {
                return booleanClass;
            }
            // Codes outside 1 to 8, such as 0 or 9, fail with zzae(4, 6), the same pair zzck uses
            // for out-of-range values.
            throw new zzae(4, 6, null);
        } else if (obj instanceof String) {
            String className = (String) obj;
            if (!zzcb.zzb(className)) {
                throw new zzae(6, 47, null);
            }
            Class<?> resolved;
            try {
                // Class.forName also initializes the class; only names that pass the check
                // reach it. A load failure is wrapped as zzae(6, 8).
                resolved = Class.forName(className);
            } catch (Exception e) {
                throw new zzae(6, 8, e);
            }
            // Only class names that pass the check may be returned.
            if (zzcb.zzb(className)) {
                return resolved;
            }
            throw new zzae(6, 47, null);
        } else {
            // Any other input, including null (which matches no instanceof test), fails with
            // zzae(4, 5).
            throw new zzae(4, 5, null);
        }
    }
}
