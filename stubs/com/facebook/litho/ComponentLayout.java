/*
 * Stand-in for com.facebook.litho.ComponentLayout (Litho, litho-core); see Component. Only named as a
 * parameter type of a mount spec's onMeasure; this stand-in measures mounted views as Android views.
 */
package com.facebook.litho;

public interface ComponentLayout {}
