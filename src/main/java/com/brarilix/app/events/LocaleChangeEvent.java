package com.brarilix.app.events;

/**
 * The user chose another language: the newly selected locale and the one in use before.
 */
public class LocaleChangeEvent {
    private final String newLocale;
    private final String oldLocale;

    public LocaleChangeEvent(String newLocale, String oldLocale) {
        this.newLocale = newLocale;
        this.oldLocale = oldLocale;
    }

    public String getNewLocale() {
        return newLocale;
    }

    public String getOldLocale() {
        return oldLocale;
    }
}
