/*
 * Callback ThemeManager calls, with no arguments, whenever notifyThemeChange runs.
 */
package com.brarilix.app.ui.activity;

public interface ThemeChangeListener {
    void onThemeChange();
}
