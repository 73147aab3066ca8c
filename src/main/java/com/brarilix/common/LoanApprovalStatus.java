/*
 * Two approval states for a loan: PENDING and APPROVED.
 */
package com.brarilix.common;

public enum LoanApprovalStatus {
    PENDING,
    APPROVED,
}
