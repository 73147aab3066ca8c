/*
 * Marker type implemented by BaseLocaleManager; it declares no methods.
 */
package com.fenbelix.core.activity;

public interface ILocaleManager {

}
