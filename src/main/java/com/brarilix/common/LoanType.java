/*
 * Product category of a loan: personal, auto or home.
 */
package com.brarilix.common;

public enum LoanType {
    PERSONAL,
    AUTO,
    HOME;
}
