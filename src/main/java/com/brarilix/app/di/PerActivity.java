/*
 * Marker annotation, readable at runtime, placed on ActivityComponent and UserComponent.
 */
package com.brarilix.app.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
