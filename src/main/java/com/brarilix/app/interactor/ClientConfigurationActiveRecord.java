package com.brarilix.app.interactor;

import com.brarilix.app.db.ClientConfiguration;
import com.brarilix.app.util.Config;

/**
 * The configuration the server sends, read by key. Each typed key carries the value used while
 * the server has sent none.
 */
public interface ClientConfigurationActiveRecord extends BaseActiveRecord<ClientConfiguration> {

    Key<Integer> VOLLEY_TIMEOUT_IN_MS = new Key<>("volley_timeout_in_ms", 3 * 60 * 1000);
    Key<Integer> VOLLEY_BIG_TIMEOUT_IN_MS = new Key<>("volley_big_timeout_in_ms", 3 * 60 * 1000);
    Key<Integer> DEFAULT_GRACE_PERIOD = new Key<>("default_grace_period", 0);
    Key<Integer> DEFAULT_FIX_CHARGES = new Key<>("default_fix_charges", 0);
    Key<Integer> DEFAULT_FIX_CHARGES_GRACE_PERIOD = new Key<>("default_fix_charges_grace_period", 0);
    Key<Integer> DEFAULT_INTEREST_RATE = new Key<>("default_interest_rate", 0);
    Key<Integer> LOAN_COOLING_PERIOD = new Key<>("loan_cooling_period", 0);
    Key<Integer> IMAGE_COMPRESSION_QUALITY = new Key<>("image_compression_quality", 80);
    Key<String> NEW_PENALTY_APPLIED_DATE = new Key<>("new_penalty_applied_date", null);
    Key<String> IMAGE_COMPRESSION_FORMAT = new Key<>("image_compression_format", "JPEG");
    Key<String> PAYMENT_EMAIL = new Key<>("payment_email", null);
    Key<int[]> LOAN_LADDER = new Key<>("loan_ladder", Config.DEFAULT_LOAN_LADDER);

    /**
     * Returns the stored value parsed to the type of the key's default, or the default when none
     * is stored.
     */
    <T> T getValue(Key<T> key);

    /**
     * Returns the stored text of a key, or null.
     */
    String getValue(String key);

    int getIntValue(String key, int defValue);

    long getLongValue(String key, long defValue);

    String getStringValue(String key, String defValue);

    /**
     * A configuration key with its default value.
     */
    class Key<T> {
        private final String name;
        private final T defaultValue;

        public Key(String name, T defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        public String getName() {
            return name;
        }

        public T getDefaultValue() {
            return defaultValue;
        }
    }
}
