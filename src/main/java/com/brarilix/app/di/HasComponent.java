/*
 * Lets an object hand out a dependency graph of type C.
 */
package com.brarilix.app.di;

public interface HasComponent<C> {
    C getComponent();
}
