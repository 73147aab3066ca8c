/*
 * Holds one shared Gson instance for all conversions between JSON and model objects, and a helper
 * that flattens a JSON object into a string map for form parameters. The Gson instance skips
 * fields chosen by SyncableDbRecordExclusionStrategy and keeps Java field names as JSON keys. It
 * writes dates with the configured pattern and reads them through DateDeserializer. getMapFromJson
 * turns nested objects and arrays back into JSON text and prints whole numbers without a decimal
 * part.
 */
package com.brarilix.app.datasync;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class SerializerUtility {

    private static final Gson gson = new GsonBuilder()
            .setExclusionStrategies(new SyncableDbRecordExclusionStrategy())
            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .registerTypeAdapter(Date.class, new DateDeserializer())
            .create();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static Map<String, String> getMapFromJson(String json) {
        // Parsed without a target type, Gson returns every JSON number as a Double, so 5 arrives
        // as 5.0; this is why the Double branch below exists.
        LinkedTreeMap jsonMap = gson.fromJson(json, LinkedTreeMap.class);
        for (Object key : jsonMap.keySet()) {
            Object jsonValue = jsonMap.get(key);
            if (jsonValue instanceof LinkedTreeMap || jsonValue instanceof List) {
                // Only the value of a key already present is replaced, so the key set being
                // iterated keeps the same keys.
                jsonMap.put(key, gson.toJson(jsonValue));
            } else if (jsonValue instanceof Double) {
                /* whole numbers are written without a decimal part */
                Double num = (Double)jsonValue;
                Double floor = Math.floor(num);
                Double ceil = Math.ceil(num);
                Long numL = num.longValue();
                // For 5.0, floor and ceil are both 5.0 and longValue is 5, so "5" is stored. For
                // 2.5, floor 2.0 differs from ceil 3.0, so "2.5" is kept. For 1e20, longValue
                // saturates at Long.MAX_VALUE, the ceil comparison fails and "1.0E20" is stored.
                if (floor.doubleValue() == ceil.doubleValue() && ceil == numL.longValue()) {
                    jsonMap.put(key, numL.toString());
                } else {
                    jsonMap.put(key, num.toString());
                }
            } else if (jsonValue != null) {
                jsonMap.put(key, jsonValue.toString());
            }
        }
        // A null value is left out, since Volley refuses null params.
        jsonMap.values().removeAll(Collections.singleton(null));
        return jsonMap;
    }

    /**
     * Keeps its formats between calls. Dates without a '+' or '-' offset are read as GMT.
     */
    public static class DateDeserializer implements JsonDeserializer<Date> {

        /**
         * Both formats are created lazily on the first deserialize call and then reused by this
         * one deserializer instance, which the static Gson holds.
         */
        private SimpleDateFormat mDateFormat;
        private SimpleDateFormat mDateFormatWithoutTimeZone;

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            Date date = null;
            String dateString = json.getAsString();
            if (mDateFormat == null) {
                String format = "yyyy-MM-dd'T'HH:mm:ssZ";
                mDateFormat = new SimpleDateFormat(format);
                // The first 21 characters are the same pattern with the trailing Z zone letter
                // dropped. Strings parsed with it are read as GMT.
                mDateFormatWithoutTimeZone = new SimpleDateFormat(format.substring(0, 21));
                mDateFormatWithoutTimeZone.setTimeZone(TimeZone.getTimeZone("GMT"));
            }

            try {
                // A string shaped like yyyy-MM-ddTHH:mm:ss has its last '-' before the 'T', so it
                // takes the GMT branch. With a "-0500" suffix the last '-' comes after the 'T',
                // and with a "+0100" suffix a '+' is present, so both go to the zone-aware format.
                if (dateString.indexOf("+") == -1
                        && dateString.lastIndexOf('-') <= dateString.indexOf('T')) {
                    date = mDateFormatWithoutTimeZone.parse(dateString);
                } else {
                    date = mDateFormat.parse(dateString);
                }
            } catch (ParseException | NumberFormatException | ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                FirebaseCrashlytics.getInstance().log("DateDeserializer() : getting exception for "
                        + dateString);
            }
            // On a parse failure this returns null, so the field is left null and the rest of the
            // JSON still deserializes.
            return date;
        }
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }


    /**
     * This overload takes a reflected Type, such as one from a TypeToken, for generic targets like
     * Map<String, Object>.
     */
    public static <T> T fromJson(String response, Type type) {
        return gson.fromJson(response, type);
    }
}
