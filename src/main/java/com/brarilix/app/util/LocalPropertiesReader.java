package com.brarilix.app.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.inject.Inject;

/**
 * Reads the app's settings: a Java system property "rebase.KEY" wins, then the KEY of the
 * "local.properties" resource on the class path, then the caller's default. A run points the
 * app at another back end with e.g. -Drebase.web_app_url=http://localhost:8080.
 */
public class LocalPropertiesReader {

    public static final String RESOURCE = "local.properties";
    public static final String SYSTEM_PREFIX = "rebase.";

    private final Properties properties = new Properties();

    @Inject
    public LocalPropertiesReader() {
        ClassLoader loader = LocalPropertiesReader.class.getClassLoader();
        if (loader != null) {
            try (InputStream in = loader.getResourceAsStream(RESOURCE)) {
                if (in != null) {
                    properties.load(in);
                }
            } catch (IOException e) {
                // an unreadable resource counts as absent
            }
        }
    }

    public String getProperty(String key, String defaultValue) {
        String value = System.getProperty(SYSTEM_PREFIX + key);
        if (value == null) {
            value = properties.getProperty(key);
        }
        return value == null || value.trim().isEmpty() ? defaultValue : value.trim();
    }

    public int getInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(getProperty(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long getLong(String key, long defaultValue) {
        try {
            return Long.parseLong(getProperty(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
