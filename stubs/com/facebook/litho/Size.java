/*
 * Stand-in for com.facebook.litho.Size (Litho, litho-core); see Component: a measured width and height.
 */
package com.facebook.litho;

public class Size {
  public int width;
  public int height;
}
