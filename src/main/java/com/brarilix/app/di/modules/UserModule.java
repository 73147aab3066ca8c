/*
 * Declares an empty UserModule class with no fields, methods or annotations.
 */
package com.brarilix.app.di.modules;

public class UserModule {
}
