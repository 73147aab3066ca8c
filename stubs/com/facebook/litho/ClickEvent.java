/*
 * Stand-in for com.facebook.litho.ClickEvent (Litho, litho-core); see Component: the clicked view.
 */
package com.facebook.litho;

import android.view.View;

public class ClickEvent {
  public View view;

  public ClickEvent(View view) {
    this.view = view;
  }
}
