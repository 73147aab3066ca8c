package com.brarilix.app.elastic_search;

import java.util.regex.Pattern;

/**
 * The search endpoint of an auto-complete field: its URL template, in which "{}" stands for the
 * typed text, and the Basic auth credentials, when the field has them.
 */
public class ElasticSearchUtil {

    /**
     * Text holding anything but letters, digits, spaces and commas is not searched, as in the
     * Litho search field.
     */
    public static final Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\s,]");

    public final String urlTemplate;
    public final String username;
    public final String password;

    public ElasticSearchUtil(String urlTemplate, String username, String password) {
        this.urlTemplate = urlTemplate;
        this.username = username;
        this.password = password;
    }
}
