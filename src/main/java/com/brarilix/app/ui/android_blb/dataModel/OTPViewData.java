/*
 * Marks a view as an OTP view and adds no fields of its own beyond ViewData.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class OTPViewData extends ViewData {
}
