/*
 * Reapplies a language stored under "custom_locale" in preferences when the manager is
 * constructed, and can switch the activity's display language later.
 */
package com.fenbelix.core.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class BaseLocaleManager implements ILocaleManager {

    public SharedPreferences preferences;
    public IMainActivity activity;
    public String customLocale;

    public BaseLocaleManager(SharedPreferences preferences, IMainActivity activity) {
        this.preferences = preferences;
        this.activity = activity;
        if (this.preferences != null) {
            customLocale = this.preferences.getString("custom_locale", null);
            if (customLocale != null) {
                // Runs during construction, so the activity's resources and navigation must
                // already be usable at that point.
                applyLocale(customLocale);
            }
        }

    }

    /*
    * Updates the display locale of the current activity
    */
    public final void applyLocale(String languageCode) {
        // The code becomes the language part of the locale, such as "hi", and it also becomes the
        // process-wide default locale.
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        Resources resources = ((Activity)activity).getResources();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // Menus are rebuilt so their text is reloaded in the new language; the activity must also
        // be a BaseViewPagerActivity for the bottom navigation reload that follows.
        activity.refreshNavMenu();
        ((BaseViewPagerActivity)activity).getBottomNavData();
    }
}
