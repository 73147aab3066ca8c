package com.fenbelix.core.utils;

/**
 * A view that an alert bottom sheet reports back to.
 */
public interface AlertListener {
}
