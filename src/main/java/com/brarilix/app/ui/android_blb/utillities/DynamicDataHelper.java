package com.brarilix.app.ui.android_blb.utillities;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * Small checks on spec values, and the specs that ship with the app.
 */
public class DynamicDataHelper {

    private static final Pattern HTML = Pattern.compile("^\\s*(<!DOCTYPE\\s+html|<html|<body|<div|<p>|<table)", Pattern.CASE_INSENSITIVE);

    /**
     * A spec value counts as set when it has some text other than blanks and the literal "null".
     */
    public static boolean isNotNull(String value) {
        return value != null && !value.trim().isEmpty() && !value.trim().equalsIgnoreCase("null");
    }

    /**
     * The value when it is set, else "", so callers can compare it without a null check.
     */
    public static String isNull(String value) {
        return isNotNull(value) ? value : "";
    }

    /**
     * A page answered as an HTML document rather than a JSON spec.
     */
    public static boolean isHtml(String data) {
        return data != null && HTML.matcher(data).find();
    }

    /**
     * The spec of a built-in screen: "app://dialog/FormMessage" reads assets/blb/FormMessage.json.
     */
    public static String getScreenDataFromResource(Context context, String uri) throws IOException {
        String path = uri.substring(uri.indexOf("://") + 3);
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.isEmpty()) {
            String trimmed = path.substring(0, path.length() - 1);
            name = trimmed.substring(trimmed.lastIndexOf('/') + 1);
        }
        try (InputStream in = context.getAssets().open("blb/" + name + ".json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
