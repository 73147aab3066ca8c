/*
 * Implements the remainder operation as a zzdd handler. zza checks the operand count, resolves
 * both operands through the store returned by zzc(), and rejects nulls. It then passes the pair to
 * zzb and writes the result back with zzf under the target register. zzb only reads its inputs and
 * dispatches on their runtime classes in a fixed order, and every unmatched pair ends in the same
 * error code as a null operand. The class holds no state beyond its single shared instance.
 */
package com.google.android.recaptcha.internal;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt__IterablesKt;
import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.RangesKt___RangesKt;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

/**
 * Computes the remainder of two operands and stores it in the given register.
 *
 * <p>Two numbers of the same type give a number of that type. A String and a Byte give a String
 * whose UTF-8 bytes are each taken modulo the Byte; a String and an Integer give the char codes
 * taken modulo the Integer.
 *
 * <p>An array and a number of the matching type take each element modulo the number. Two arrays of
 * the same type are combined element by element.
 */
public final class zzdn implements zzdd {

  /**
   * The only instance; the constructor is private, so callers always use this shared object.
   */
  @NotNull
  public static final zzdn zza = new zzdn();

  private zzdn() {}

  /*
   * Throws if there are not exactly two operands, an operand is missing, the operand types are not
   * supported or an integer division by zero occurs.
   */
  @Override
  public final void zza(
      int variableNameOrRegister, @NotNull zzcj executionContext, @NotNull zzpq... variants)
      throws zzae {
    // The count is checked before any operand is resolved, so a wrong count reports code 3 even
    // when the operands would also be null.
    if (variants.length != 2) {
      throw new zzae(4, 3, null);
    }

    Object obj1 = executionContext.zzc().zza(variants[0]);
    // The instanceof Object test is only a null check: it is false exactly when the resolved value
    // is null, which is reported as code 5, the same code used for unsupported type pairs.
    Object obj1Object = obj1 instanceof Object ? obj1 : null;
    if (obj1Object == null) {
      throw new zzae(4, 5, null);
    }

    Object obj2 = executionContext.zzc().zza(variants[1]);
    Object obj2Object = obj2 instanceof Object ? obj2 : null;
    if (obj2Object == null) {
      throw new zzae(4, 5, null);
    }

    // Only ArithmeticException is translated, to code 6. It comes from an int or long remainder by
    // zero in any branch, including the string and array ones. Float and double remainder by zero
    // yields NaN and is stored normally. When zzb throws, nothing is stored in the register.
    try {
      executionContext
          .zzc()
          .zzf(variableNameOrRegister, zzb(obj1Object, obj2Object));
    } catch (ArithmeticException e) {
      throw new zzae(4, 6, e);
    }
  }

  /**
   * Same-type scalar pairs are tested first, then String, then scalar with array, array with
   * scalar, and array with array. Java's % keeps the sign of the dividend, e.g. -7 % 3 is -1 and 7
   * % -3 is 1.
   */
  private Object zzb(Object obj1, Object obj2) throws zzae {
    if (obj1 instanceof Byte && obj2 instanceof Byte) {
      // Byte and Short pairs are widened to int, so the stored value is an Integer, e.g. Byte 7
      // and Byte 3 give Integer 1.
      return ((Number) obj1).intValue() % ((Number) obj2).intValue();
    } else if (obj1 instanceof Short && obj2 instanceof Short) {
      return ((Number) obj1).intValue() % ((Number) obj2).intValue();
    } else if (obj1 instanceof Integer && obj2 instanceof Integer) {
      return ((Number) obj1).intValue() % ((Number) obj2).intValue();
    } else if (obj1 instanceof Long && obj2 instanceof Long) {
      // Long pairs stay in long arithmetic and box to Long.
      return ((Number) obj1).longValue() % ((Number) obj2).longValue();
    } else if (obj1 instanceof Float && obj2 instanceof Float) {
      // Float and Double remainders follow IEEE rules: 5.5 % 2.0 is 1.5, and a zero divisor gives
      // NaN instead of throwing.
      return ((Number) obj1).floatValue() % ((Number) obj2).floatValue();
    } else if (obj1 instanceof Double && obj2 instanceof Double) {
      return ((Number) obj1).doubleValue() % ((Number) obj2).doubleValue();
    } else if (obj1 instanceof String) {
      if (obj2 instanceof Byte) {
        byte[] bytes = ((String) obj1).getBytes(Charsets.UTF_8);
        ArrayList<Byte> list = new ArrayList<>(bytes.length);
        for (byte element : bytes) {
          // UTF-8 bytes are signed, so bytes of non-ASCII characters are negative and keep
          // negative remainders; each remainder is narrowed back to byte. Example: "A" is byte 65,
          // and 65 % 10 = 5, giving the one-character string U+0005.
          list.add((byte) (element % ((Number) obj2).intValue()));
        }
        // The list is turned into a byte array and decoded as UTF-8. Sequences that are not valid
        // UTF-8 are replaced by the charset's replacement character during decoding.
        return new String(CollectionsKt___CollectionsKt.x(list), Charsets.UTF_8);
      } else if (obj2 instanceof Integer) {
        char[] chars = ((String) obj1).toCharArray();
        ArrayList<Integer> list = new ArrayList<>(chars.length);
        for (char element : chars) {
          // This works on UTF-16 char values, not bytes, so a character outside the BMP
          // contributes two surrogate codes. For example, 'A' (65) % 10 adds 5. The result holds
          // numbers, not a string.
          list.add(element % ((Number) obj2).intValue());
        }
        return CollectionsKt___CollectionsKt.z(list);
      }
    } else if (obj1 instanceof Byte && obj2 instanceof byte[]) {
      byte[] array = (byte[]) obj2;
      ArrayList<Integer> list = new ArrayList<>(array.length);
      for (byte element : array) {
        // Here the scalar comes first but acts as the divisor: each array element is divided by
        // it, so Byte 10 with [25, 7] gives [5, 7]. Elements are widened to int and the result is
        // an Integer array.
        list.add(element % ((Number) obj1).intValue());
      }
      return list.toArray(new Integer[0]);
    } else if (obj1 instanceof Short && obj2 instanceof short[]) {
      short[] array = (short[]) obj2;
      ArrayList<Integer> list = new ArrayList<>(array.length);
      for (short element : array) {
        list.add(element % ((Number) obj1).intValue());
      }
      return list.toArray(new Integer[0]);
    } else if (obj1 instanceof Integer && obj2 instanceof int[]) {
      int[] array = (int[]) obj2;
      ArrayList<Integer> list = new ArrayList<>(array.length);
      for (int element : array) {
        list.add(element % ((Number) obj1).intValue());
      }
      return list.toArray(new Integer[0]);
    } else if (obj1 instanceof Long && obj2 instanceof long[]) {
      // Long elements keep long arithmetic and produce a Long array; the float and double branches
      // likewise produce boxed arrays of their own type.
      long[] array = (long[]) obj2;
      ArrayList<Long> list = new ArrayList<>(array.length);
      for (long element : array) {
        list.add(element % ((Number) obj1).longValue());
      }
      return list.toArray(new Long[0]);
    } else if (obj1 instanceof Float && obj2 instanceof float[]) {
      float[] array = (float[]) obj2;
      ArrayList<Float> list = new ArrayList<>(array.length);
      for (float element : array) {
        list.add(element % ((Number) obj1).floatValue());
      }
      return list.toArray(new Float[0]);
    } else if (obj1 instanceof Double && obj2 instanceof double[]) {
      double[] array = (double[]) obj2;
      ArrayList<Double> list = new ArrayList<>(array.length);
      for (double element : array) {
        list.add(element % ((Number) obj1).doubleValue());
      }
      return list.toArray(new Double[0]);
    } else if (obj1 instanceof byte[] && obj2 instanceof Byte) {
      byte[] array = (byte[]) obj1;
      ArrayList<Integer> list = new ArrayList<>(array.length);
      for (byte element : array) {
        // With the array first and the scalar second, the result is element % scalar, so [25, -7]
        // with Byte 10 gives [5, -7].
        list.add(element % ((Number) obj2).intValue());
      }
      return list.toArray(new Integer[0]);
    } else if (obj1 instanceof short[] && obj2 instanceof Short) {
      short[] array = (short[]) obj1;
      ArrayList<Integer> list = new ArrayList<>(array.length);
      for (short element : array) {
        list.add(element % ((Number) obj2).intValue());
      }
      return list.toArray(new Integer[0]);
    } else if (obj1 instanceof int[] && obj2 instanceof Integer) {
      int[] array = (int[]) obj1;
      ArrayList<Integer> list = new ArrayList<>(array.length);
      for (int element : array) {
        list.add(element % ((Number) obj2).intValue());
      }
      // Unlike the neighbouring branches, this result comes from the helper also used for String
      // with Integer, not from toArray(new Integer[0]).
      return CollectionsKt___CollectionsKt.z(list);
    } else if (obj1 instanceof long[] && obj2 instanceof Long) {
      long[] array = (long[]) obj1;
      ArrayList<Long> list = new ArrayList<>(array.length);
      for (long element : array) {
        list.add(element % ((Number) obj2).longValue());
      }
      return list.toArray(new Long[0]);
    } else if (obj1 instanceof float[] && obj2 instanceof Float) {
      float[] array = (float[]) obj1;
      ArrayList<Float> list = new ArrayList<>(array.length);
      for (float element : array) {
        list.add(element % ((Number) obj2).floatValue());
      }
      return list.toArray(new Float[0]);
    } else if (obj1 instanceof double[] && obj2 instanceof Double) {
      double[] array = (double[]) obj1;
      ArrayList<Double> list = new ArrayList<>(array.length);
      for (double element : array) {
        list.add(element % ((Number) obj2).doubleValue());
      }
      return list.toArray(new Double[0]);
    } else if (obj1 instanceof byte[] && obj2 instanceof byte[]) {
      byte[] array1 = (byte[]) obj1;
      byte[] array2 = (byte[]) obj2;
      // Both lengths are passed to zzdc.zza before any element is read. The loop then runs over
      // the indices of array1 and reads array2 at the same index.
      zzdc.zza(this, array1.length, array2.length);
      IntProgression indices = RangesKt___RangesKt.e(0, array1.length);
      ArrayList<Integer> list = new ArrayList<>(CollectionsKt__IterablesKt.g(indices, 10));
      IntIterator iterator = indices.iterator();
      while (((IntProgressionIterator) iterator).c) {
        int index = iterator.a();
        // Pairs are combined element-wise: [7, 9] % [2, 4] gives [1, 1]. A zero in array2 throws
        // ArithmeticException, which zza turns into code 6. Byte elements are widened and stored
        // as Integer.
        list.add(array1[index] % array2[index]);
      }
      return list.toArray(new Integer[0]);
    } else if (obj1 instanceof short[] && obj2 instanceof short[]) {
      short[] array1 = (short[]) obj1;
      short[] array2 = (short[]) obj2;
      zzdc.zza(this, array1.length, array2.length);
      IntProgression indices = RangesKt___RangesKt.e(0, array1.length);
      ArrayList<Integer> list = new ArrayList<>(CollectionsKt__IterablesKt.g(indices, 10));
      IntIterator iterator = indices.iterator();
      while (((IntProgressionIterator) iterator).c) {
        int index = iterator.a();
        // Short elements are widened the same way, so the result is an Integer array, not a short
        // array.
        list.add(array1[index] % array2[index]);
      }
      return list.toArray(new Integer[0]);
    } else if (obj1 instanceof int[] && obj2 instanceof int[]) {
      int[] array1 = (int[]) obj1;
      int[] array2 = (int[]) obj2;
      zzdc.zza(this, array1.length, array2.length);
      IntProgression indices = RangesKt___RangesKt.e(0, array1.length);
      ArrayList<Integer> list = new ArrayList<>(CollectionsKt__IterablesKt.g(indices, 10));
      IntIterator iterator = indices.iterator();
      while (((IntProgressionIterator) iterator).c) {
        int index = iterator.a();
        // Integer.MIN_VALUE % -1 is 0 in Java and does not throw; only a zero divisor raises
        // ArithmeticException here.
        list.add(array1[index] % array2[index]);
      }
      return list.toArray(new Integer[0]);
    } else if (obj1 instanceof long[] && obj2 instanceof long[]) {
      long[] array1 = (long[]) obj1;
      long[] array2 = (long[]) obj2;
      zzdc.zza(this, array1.length, array2.length);
      IntProgression indices = RangesKt___RangesKt.e(0, array1.length);
      ArrayList<Long> list = new ArrayList<>(CollectionsKt__IterablesKt.g(indices, 10));
      IntIterator iterator = indices.iterator();
      while (((IntProgressionIterator) iterator).c) {
        int index = iterator.a();
        // Long remainder also throws on a zero divisor, so a single zero in array2 aborts the
        // whole operation with no partial result stored.
        list.add(array1[index] % array2[index]);
      }
      return list.toArray(new Long[0]);
    } else if (obj1 instanceof float[] && obj2 instanceof float[]) {
      float[] array1 = (float[]) obj1;
      float[] array2 = (float[]) obj2;
      zzdc.zza(this, array1.length, array2.length);
      IntProgression indices = RangesKt___RangesKt.e(0, array1.length);
      ArrayList<Float> list = new ArrayList<>(CollectionsKt__IterablesKt.g(indices, 10));
      IntIterator iterator = indices.iterator();
      while (((IntProgressionIterator) iterator).c) {
        int index = iterator.a();
        // A zero divisor gives NaN at that position rather than an exception, so the array is
        // still returned, e.g. [5.0f, 1.0f] % [2.0f, 0.0f] gives [1.0f, NaN].
        list.add(array1[index] % array2[index]);
      }
      return list.toArray(new Float[0]);
    } else if (obj1 instanceof double[] && obj2 instanceof double[]) {
      double[] array1 = (double[]) obj1;
      double[] array2 = (double[]) obj2;
      zzdc.zza(this, array1.length, array2.length);
      IntProgression indices = RangesKt___RangesKt.e(0, array1.length);
      ArrayList<Double> list = new ArrayList<>(CollectionsKt__IterablesKt.g(indices, 10));
      IntIterator iterator = indices.iterator();
      while (((IntProgressionIterator) iterator).c) {
        int index = iterator.a();
        // This matches the float case, with double precision and a Double array result.
        list.add(array1[index] % array2[index]);
      }
      return list.toArray(new Double[0]);
    }
    // This is reached for mixed scalar types such as Integer with Long, for mismatched array types
    // and for any other classes. It is reported as code 5, the same as a null operand.
    throw new zzae(4, 5, null);
  }
}
