/*
 * Contract for the data source behind CEPManager: it supplies the enabled form-submit events, the
 * map from event names to targets, fragment-to-event lookups and the payload for each target. It
 * also records sent markers under the key constants declared here.
 */
package com.brarilix.app.bi.cep;

import java.util.List;
import java.util.Map;

public interface ICEPDataAdapter {
    public enum DefaultAttribute {
        FIRST_NAME, LAST_NAME, FULL_NAME, USER_LOCATION, GENDER, PHONE_NUMBER, DOB, EMAIL, USER_ID;

        /**
         * The match is exact and case-sensitive, so EMAIL returns EMAIL while email returns null,
         * as does any unknown name.
         */
        public static DefaultAttribute getDefaultAttribute(String attributeName) {
            for (DefaultAttribute attribute: DefaultAttribute.values()) {
                if(attribute.name().equals(attributeName)) return attribute;
            }
            return null;
        }
    }

    public static final String FRAGMENT_EVENT_NAME_MAP_KEY = "frag_event_name_map";
    public static final String EVENT_NAME_TARGET_MAP_KEY = "event_name_target_map";
    public static final String CEP_FRESH_INSTALL_KEY = "cep_install_key";
    public static final String INSTALL_UPDATE_FLAG_KEY = "isFreshInstall";
    public static final String CEP_ENABLED_KEY = "cep_enabled";
    public static final String APP_INSTALL_UPDATE_SENT_KEY = "cep_aiu_sent";
    public static final String LOGIN_SENT_KEY = "cep_login_sent";
    public static final String ALREADY_SENT_KEY = "cep_sent";

    boolean isCEPEnabled();
    String getEventForFragment(String fragName);
    String getOtpEvent();
    void populateEventData(String eventName, Target target, Map<String, Object> dataMap);
    /**
     * Fills the caller's collections in place rather than returning new ones.
     */
    void populateEventAndAttributeMap(List<String> enabledFormSubmitEvents, Map<String, List<Target>> eventAttrMap);
    /**
     * CEPManager passes LOGIN_SENT_KEY or APP_INSTALL_UPDATE_SENT_KEY after the matching handler
     * call.
     */
    void setSentKey(String sentKey);

}
