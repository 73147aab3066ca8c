/*
 * Declares an empty class with no fields, methods or base class of its own.
 */
package com.brarilix.app.ui.viewmodel;

public class AccountSummaryModel {
}
