/*
 * Minimal record contract: an id of the chosen type that can be read and set.
 */
package com.brarilix.app.interactor;

public interface DbRecord<T> {
    T getId();
    void setId(T id);
}
