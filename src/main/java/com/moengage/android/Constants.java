/*
 * Holds the SDK version number, marked Keep against removal by code shrinking.
 */
package com.moengage.android;

import androidx.annotation.Keep;

@Keep
public class Constants {
    public static final int SDK_VERSION = 130300;
}
