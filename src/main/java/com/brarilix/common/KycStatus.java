/*
 * KYC progress states; ExtendedProfile resets to PROCESSING on aadhaar change.
 */
package com.brarilix.common;

public enum KycStatus {
    PENDING,
    PROCESSING,
    DONE
}
