/*
 * Keeps a process-wide static list of ThemeChangeListener callbacks; notifyThemeChange calls each
 * registered one in registration order.
 */
package com.brarilix.app.ui.activity;

import java.util.ArrayList;
import java.util.List;

public class ThemeManager {
    private static final List<ThemeChangeListener> themeChangeListeners = new ArrayList<>();

    public static void notifyThemeChange() {
        for (ThemeChangeListener listener : themeChangeListeners) {
            listener.onThemeChange();
        }
    }

    public static void registerThemeChangeListener(ThemeChangeListener listener) {
        // Duplicates are allowed, so a listener registered twice is called twice; unregister
        // removes one copy.
        themeChangeListeners.add(listener);
    }

    public static void unregisterThemeChangeListener(ThemeChangeListener listener) {
        themeChangeListeners.remove(listener);
    }
}
