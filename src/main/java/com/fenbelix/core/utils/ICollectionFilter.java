package com.fenbelix.core.utils;

/**
 * A collection that an adapter filters its suggestions from.
 */
public interface ICollectionFilter<T> {
}
