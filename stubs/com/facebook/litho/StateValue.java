/*
 * Stand-in for com.facebook.litho.StateValue (Litho, litho-core); see Component. A box through which
 * a spec reads and writes one state value.
 */
package com.facebook.litho;

public class StateValue<T> {
  private T mValue;

  public T get() {
    return mValue;
  }

  public void set(T value) {
    mValue = value;
  }
}
