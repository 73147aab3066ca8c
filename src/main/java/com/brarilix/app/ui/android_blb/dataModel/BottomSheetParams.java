/*
 * Keeps four private string fields, flags included, with no accessors or constructor declared.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class BottomSheetParams {
    private String isCloseable;
    private String showImmediate;
    private String dataUri;
    private String uri;
}
