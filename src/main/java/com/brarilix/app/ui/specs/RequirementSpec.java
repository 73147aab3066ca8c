/*
 * Declares a public class with no fields, methods or constructor of its own.
 */
package com.brarilix.app.ui.specs;

public class RequirementSpec {}
