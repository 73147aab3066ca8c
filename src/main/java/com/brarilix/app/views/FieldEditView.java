/*
 * Declares an empty class with no fields or methods.
 */
package com.brarilix.app.views;

public class FieldEditView {
}
