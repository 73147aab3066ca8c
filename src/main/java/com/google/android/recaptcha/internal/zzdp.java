package com.google.android.recaptcha.internal;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.ArraysKt___ArraysKt;

import org.jetbrains.annotations.NotNull;

/**
 * Creates a new instance by reflection. The first operand is either a Constructor or an object
 * whose class's public no-argument constructor is used. All following operands are passed as the
 * constructor's arguments.
 */
public final class zzdp implements zzdd {

  @NotNull
  public static final zzdp zza = new zzdp();

  private zzdp() {}

  @Override
  public final void zza(
      int variableNameOrRegister, @NotNull zzcj executionContext, @NotNull zzpq... variants)
      throws zzae, NoSuchMethodException {
    int variantsCount = variants.length;
    // The first operand is required; any further operands are optional constructor arguments.
    if (variantsCount == 0) {
      throw new zzae(4, 3, null);
    }

    Object obj = executionContext.zzc().zza(variants[0]);
    Object objObject = obj instanceof Object ? obj : null;
    if (objObject == null) {
      throw new zzae(4, 5, null);
    }

    Constructor<?> constructor;
    if (objObject instanceof Constructor<?>) {
      constructor = (Constructor<?>) objObject;
    } else {
      // A public no-argument constructor is required. Otherwise NoSuchMethodException propagates
      // as it is rather than being converted to zzae.
      constructor = objObject.getClass().getConstructor();
    }

    // Operands after the first are the arguments. With a single operand the list is empty and no
    // arguments are passed.
    List<zzpq> constructorVariants =
        ArraysKt___ArraysKt.v(variants).subList(1, variantsCount);
    Object[] params = executionContext.zzc().zzh(constructorVariants);
    try {
      executionContext
          .zzc()
          .zzf(variableNameOrRegister, constructor.newInstance(Arrays.copyOf(params, params.length)));
    } catch (Exception e) {
      // Any failure while constructing is wrapped here, including an exception thrown by the
      // constructor itself.
      throw new zzae(6, 14, e);
    }
  }
}
