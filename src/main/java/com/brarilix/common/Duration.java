/*
 * Three period values, week, month and year, with no behavior attached.
 */
package com.brarilix.common;

public enum Duration {
    WEEK, MONTH, YEAR;
}
