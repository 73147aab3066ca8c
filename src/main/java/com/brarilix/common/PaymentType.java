/*
 * Purpose of a payment: TOKEN or REPAYMENT.
 */
package com.brarilix.common;

public enum PaymentType {
    TOKEN,
    REPAYMENT
}
