package com.google.android.recaptcha.internal;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Stores the difference of two operands in the given register. The second operand must be an
 * Integer; the first is an Integer or an int array, in which case the second operand is subtracted
 * from each element.
 */
public final class zzdw implements zzdd {

  @NotNull
  public static final zzdw zza = new zzdw();

  private zzdw() {}

  @Override
  public final void zza(
      int variableNameOrRegister, @NotNull zzcj executionContext, @NotNull zzpq... variants)
      throws zzae {
    if (variants.length != 2) {
      throw new zzae(4, 3, null);
    }

    Object obj1 = executionContext.zzc().zza(variants[0]);
    Object obj1Object = obj1 instanceof Object ? obj1 : null;
    if (obj1Object == null) {
      throw new zzae(4, 5, null);
    }

    Object obj2 = executionContext.zzc().zza(variants[1]);
    // Only an Integer may be subtracted, so an array as the second operand is rejected.
    Integer subtractValue = obj2 instanceof Integer ? (Integer) obj2 : null;
    if (subtractValue == null) {
      throw new zzae(4, 5, null);
    }
    int subtractValueInt = subtractValue.intValue();

    Object obj;
    if (obj1Object instanceof Integer) {
      // The second operand is subtracted from the first: 10 and 3 give 7. Overflow wraps, so
      // Integer.MIN_VALUE minus 1 gives Integer.MAX_VALUE.
      obj = ((Integer) obj1Object) - subtractValueInt;
    } else if (obj1Object instanceof int[]) {
      int[] inputIntegerArray = (int[]) obj1Object;
      ArrayList<Integer> list = new ArrayList<>(inputIntegerArray.length);
      for (int element : inputIntegerArray) {
        list.add(element - subtractValueInt);
      }
      // A boxed Integer[] is stored: {5, 1} minus 3 gives {2, -2}.
      obj = list.toArray(new Integer[0]);
    } else {
      throw new zzae(4, 5, null);
    }
    executionContext
        .zzc()
        .zzf(variableNameOrRegister, obj);
  }
}
