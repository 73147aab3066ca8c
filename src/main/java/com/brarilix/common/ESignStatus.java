/*
 * Four status values with no data or transitions attached.
 */
package com.brarilix.common;

public enum ESignStatus {
    PENDING_UPLOAD,
    UPLOADED,
    MOBILE_MISMATCH,
    SIGNED
}
