package com.google.android.recaptcha.internal;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Stores the product of two operands in the given register. The second operand must be an Integer;
 * the first is an Integer or an int array, in which case each element is multiplied by the second
 * operand.
 */
public final class zzdo implements zzdd {

  @NotNull
  public static final zzdo zza = new zzdo();

  private zzdo() {}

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
    // The second operand must be an Integer, so an int array in second place is rejected.
    Integer scale = obj2 instanceof Integer ? (Integer) obj2 : null;
    if (scale == null) {
      throw new zzae(4, 5, null);
    }
    int scaleInteger = scale.intValue();

    Object obj;
    if (obj1Object instanceof Integer) {
      // Multiplication wraps silently on overflow: Integer.MAX_VALUE times 2 gives -2.
      obj = ((Integer) obj1Object) * scaleInteger;
    } else if (obj1Object instanceof int[]) {
      int[] inputIntegerArray = (int[]) obj1Object;
      ArrayList<Integer> list = new ArrayList<>(inputIntegerArray.length);
      for (int element : inputIntegerArray) {
        list.add(element * scaleInteger);
      }
      // The result is a boxed Integer[], not an int[]. An empty input gives an empty array.
      obj = list.toArray(new Integer[0]);
    } else {
      throw new zzae(4, 5, null);
    }
    executionContext
        .zzc()
        .zzf(variableNameOrRegister, obj);
  }
}
