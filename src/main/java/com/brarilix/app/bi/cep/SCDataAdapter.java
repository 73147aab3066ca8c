/*
 * Supplies event names, per-event targets and the values for each target to an event pipeline
 * through ICEPDataAdapter. Two JSON tables, fragment name to event name and event name to a list
 * of Target, are read from client configuration, falling back to the embedded defaults, then
 * parsed once and cached in fields. populateEventData dispatches on a target's type to fill a map
 * from the profile, the latest loan, the auth manager and SharedPreferences. Boolean
 * SharedPreferences keys track one-time sends: setSentKey writes them, isSent reads them, and once
 * a key is set the login and install data give way to a cep_sent marker.
 */
package com.brarilix.app.bi.cep;

import android.content.SharedPreferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.reflect.TypeToken;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.db.Profile;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.interactor.LoanRecord;
import com.brarilix.app.interactor.ProfileActiveRecord;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SCDataAdapter implements ICEPDataAdapter {

    public AuthManager mAuthManager;

    public SharedPreferences sharedPreferences;

    /**
     * Cache of fragment name to event name. It starts empty and is filled by
     * getFragmentEventNameMap; emptiness means not loaded, so a configuration that parses to an
     * empty map is parsed again on every lookup.
     */
    public Map<String, String> fragmentEventNameMap;
    /**
     * Cache of event name to targets. Emptiness works as the not-loaded marker here too, in
     * getEventTargetListMap.
     */
    public Map<String, List<Target>> eventTargetListMap;

    /**
     * Default for the "frag_event_name_map" configuration value. Every value here is also a key of
     * EVENT_TARGET_NAME_MAP_STR below.
     */
    public static String FRAGMENT_EVENT_NAME_MAP_STR = "{\n" +
            "     \"LoginFormFragment\":\"LOGIN\",\n" +
            "     \"SignUpFormFragment\":\"SIGNUP\",\n" +
            "     \"SignInFormFragment\":\"SIGNIN\",\n" +
            "     \"RegistrationPersonalDetailsFormFragment\":\"R1\",\n" +
            "     \"RegistrationWorkFormFragment\":\"R2\",\n" +
            "     \"OtpVerifyFragment\":\"OTP\",\n" +
            "     \"GroupedLoanFormFragment\":\"LOAN_APPLICATION\",\n" +
            "     \"KYCFlowBankAccountFormFragment\":\"BS_SUBMIT\",\n" +
            "     \"KycIdProofFragment\":\"KYC_PAN\",\n" +
            "     \"KycUserPhotoFragment\":\"KYC_SELFIE\",\n" +
            "     \"KycAddressProofFragment\":\"KYC_ADDR\",\n" +
            "     \"KycAadhaarXmlFragment\":\"KYC_XML\",\n" +
            "     \"ProfileAadhaarScanFragment\":\"KYC_QR\",\n" +
            "     \"ProfileCompletionFragment\":\"PR1\",\n" +
            "     \"WorkDetailsCompletionFragment\":\"PR2\",\n" +
            "     \"EmandateUserDetailsfragment\":\"EMANDATE_USER\",\n" +
            "     \"EmandateUserBankDetailsfragment\":\"EMANDATE_BANK\",\n" +
            "     \"LoanAgreementFormFragment\":\"LOAN_AGREEMENT\",\n" +
            "     \"DynamicViewFragment\":\"APP_INSTALL_UPDATE\"\n" +
            "     }";

    /**
     * Default for the "event_name_target_map" configuration value. Entries without "name" get
     * their event key as name when parsed, so R1's {"type":"EVENT"} becomes an EVENT target named
     * R1. UserIdLoadEvent, RATING and REFERRAL have no fragment mapped to them in the default
     * fragment table.
     */
    public static String EVENT_TARGET_NAME_MAP_STR = "{\n" +
            "     \"UserIdLoadEvent\" : [{\"type\":\"LOGIN\"}],\n" +
            "     \"LOGIN\" : [{\"type\":\"EVENT\"},{\"type\":\"DEF_ATTRIBUTE\",\"name\":\"FIRST_NAME\"},{\"type\":\"DEF_ATTRIBUTE\",\"name\":\"LAST_NAME\"},{\"type\":\"DEF_ATTRIBUTE\",\"name\":\"FULL_NAME\"},{\"type\":\"DEF_ATTRIBUTE\",\"name\":\"PHONE_NUMBER\"}],\n" +
            "     \"SIGNUP\" : [{\"type\":\"EVENT\"},{\"type\":\"DEF_ATTRIBUTE\",\"name\":\"EMAIL\"}],\n" +
            "     \"SIGNIN\" : [{\"type\":\"EVENT\"}],\n" +
            "     \"R1\" : [{\"type\":\"EVENT\"},{\"type\":\"DEF_ATTRIBUTE\",\"name\":\"GENDER\"},{\"type\":\"DEF_ATTRIBUTE\",\"name\":\"DOB\"},{\"type\":\"DEF_ATTRIBUTE\",\"name\":\"LOCATION\"}],\n" +
            "     \"R2\" : [{\"type\":\"EVENT\"},{\"type\":\"ATTRIBUTE\",\"name\":\"EMPLOYMENT_TYPE\"},{\"type\":\"ATTRIBUTE\",\"name\":\"MONTHLY_INCOME\"}],\n" +
            "     \"OTP\" : [{\"type\":\"EVENT\"},{\"type\":\"DEF_ATTRIBUTE\",\"name\":\"PHONE_NUMBER\"}],\n" +
            "     \"LOAN_APPLICATION\" : [{\"type\":\"EVENT\"},{\"type\":\"ATTRIBUTE\",\"name\":\"LAST_APPLICATION_AMOUNT\"}],\n" +
            "     \"BS_SUBMIT\" : [{\"type\":\"EVENT\"}],\n" +
            "     \"KYC_PAN\" : [{\"type\":\"EVENT\"}],\n" +
            "     \"KYC_SELFIE\" : [{\"type\":\"EVENT\"}],\n" +
            "     \"KYC_ADDR\" : [{\"type\":\"EVENT\"}],\n" +
            "     \"KYC_XML\" : [{\"type\":\"EVENT\"}],\n" +
            "     \"KYC_QR\" : [{\"type\":\"EVENT\"}],\n" +
            "     \"PR1\" : [{\"type\":\"EVENT\"}],\n" +
            "     \"PR2\" : [{\"type\":\"EVENT\"}],\n" +
            "     \"EMANDATE_USER\" : [{\"type\":\"EVENT\"}],\n" +
            "     \"EMANDATE_BANK\" : [{\"type\":\"EVENT\"}],\n" +
            "     \"LOAN_AGREEMENT\" : [{\"type\":\"EVENT\"}],\n" +
            "     \"RATING\" : [{\"type\":\"EVENT\"},{\"type\":\"ATTRIBUTE\",\"name\":\"RATING\"}],\n" +
            "     \"REFERRAL\" : [{\"type\":\"EVENT\"}],\n" +
            "     \"APP_INSTALL_UPDATE\" : [{\"type\":\"APP_INSTALL_UPDATE\"}]\n" +
            "     }";

    /**
     * Key under which addEventAttributes stores the event time as a Date.
     */
    public String TIMESTAMP_KEY = "timestamp";
    public String SALARY_KEY = "salary";

    public ClientConfigurationActiveRecord clientConfigurationActiveRecord;
    public LoanActiveRecord loanActiveRecord;
    public ProfileActiveRecord profileActiveRecord;

    /**
     * Both caches start empty, so the first lookup of each reads client configuration.
     */
    public SCDataAdapter(AuthManager authManager, SharedPreferences sharedPreferences,
                         ClientConfigurationActiveRecord clientConfigurationActiveRecord,
                         LoanActiveRecord loanActiveRecord, ProfileActiveRecord profileActiveRecord) {
        mAuthManager = authManager;
        this.sharedPreferences = sharedPreferences;
        fragmentEventNameMap = new HashMap<>();
        eventTargetListMap = new HashMap<>();
        this.profileActiveRecord = profileActiveRecord;
        this.loanActiveRecord = loanActiveRecord;
        this.clientConfigurationActiveRecord = clientConfigurationActiveRecord;
    }

    /**
     * Until "cep_aiu_sent" is set, this adds isFreshInstall from "cep_install_key", which is false
     * when absent; after that it adds only cep_sent=true. It never sets that key itself, which is
     * left to setSentKey.
     */
    public void addInstallUpdateData(Map<String, Object> data) {
        if(!isSent("cep_aiu_sent")) {
            boolean freshInstall = sharedPreferences.getBoolean("cep_install_key",
                    false);
            data.put("isFreshInstall", freshInstall);
        }else {
            data.put("cep_sent",true);
        }
        // Runs in both branches and stores the fixed 562 on every call; apply writes
        // asynchronously.
        sharedPreferences.edit().putInt("VERSION_CODE",562).apply();
    }

    /**
     * The event argument is the target's name, which for a nameless EVENT target is its event key.
     * Every call adds a timestamp, and only LOAN_APPLICATION and RATING add more.
     */
    private void addEventAttributes(String event, Map<String, Object> data) {
        data.put(TIMESTAMP_KEY, new Date());
        if (event.equals("LOAN_APPLICATION")) {
            setLoanAmount(data, "AMOUNT");
        }
        if(event.equals("RATING")){
            Profile profile = profileActiveRecord.find(ProfileActiveRecord.ACCOUNT_ID);
            // Rating is added only when both profile and rating exist, unlike addUserAttributes,
            // which puts a null rating.
            if(profile!=null && profile.getRating()!=null){
                data.put("RATING", profile.getRating());
            }
        }
    }

    /**
     * A profile must exist even for EMAIL, which comes from the auth manager. A null profile, or a
     * name that getDefaultAttribute does not resolve, adds nothing.
     */
    private void addDefaultAttributes(String attrName, Map<String, Object> data) {
        Profile profile = profileActiveRecord.find(ProfileActiveRecord.ACCOUNT_ID);
        DefaultAttribute defaultAttrType = null;
        if (profile != null) {
            defaultAttrType = DefaultAttribute.getDefaultAttribute(attrName);
            if (defaultAttrType != null) {
                switch (defaultAttrType) {
                    case EMAIL:
                        // Catching here records a failure of getEmail to Crashlytics instead of
                        // throwing out of populateEventData, and EMAIL is then left out of the
                        // map.
                        try {
                            data.put(defaultAttrType.name(), mAuthManager.getEmail());
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                        break;
                    case PHONE_NUMBER:
                        data.put(defaultAttrType.name(), profile.getPhoneNumber());
                        break;
                    case DOB:
                        data.put(defaultAttrType.name(), profile.getDob());
                        break;
                    case GENDER:
                        data.put(defaultAttrType.name(), profile.getGender());
                        break;
                    // All three names receive the same full profile name.
                    case FIRST_NAME:
                    case LAST_NAME:
                    case FULL_NAME:
                        data.put(defaultAttrType.name(), profile.getName());
                }
            }
        }
    }

    /**
     * Same one-time pattern as addInstallUpdateData: USER_ID is added until "cep_login_sent" is
     * set, then only cep_sent=true.
     */
    public void addLoginData(Map<String, Object> data){
        if(!isSent("cep_login_sent")){
            data.put(DefaultAttribute.USER_ID.name(), mAuthManager.getUserId());
        }else {
            data.put("cep_sent",true);
        }
    }

    /**
     * The checks are independent exact matches, so each name adds at most one key, and unknown
     * names add nothing. Profile values are put even when null, and LAST_APPLICATION_AMOUNT needs
     * a profile although its value comes from the latest loan.
     */
    private void addUserAttributes(String attrName, Map<String, Object> dataMap) {
        Profile profile = profileActiveRecord.find(ProfileActiveRecord.ACCOUNT_ID);
        if (profile != null) {
            if (attrName.equals("MONTHLY_INCOME")) {
                dataMap.put("MONTHLY_INCOME", profile.getMonthlyIncome());
            }

            if (attrName.equals("EMPLOYMENT_TYPE")) {
                dataMap.put("EMPLOYMENT_TYPE", profile.getEmploymentStatus());
            }

            if (attrName.equals("PHONE_NUMBER")) {
                dataMap.put("PHONE_NUMBER", profile.getPhoneNumber());
            }

            if (attrName.equals("LAST_APPLICATION_AMOUNT")) {
                setLoanAmount(dataMap, "LAST_APPLICATION_AMOUNT");
            }

            if(attrName.equals("RATING")){
                dataMap.put("RATING", profile.getRating());
            }
        }
    }

    @Override
    public boolean isCEPEnabled() {
        // A missing setting defaults to 0, which means disabled; any positive value enables.
        int enabled = clientConfigurationActiveRecord.getIntValue("cep_enabled",0);
        return enabled > 0;
    }

    @Override
    public String getOtpEvent() {
        return "OTP";
    }

    @Override
    public void setSentKey(String key) {
        // Uses commit, which is synchronous, rather than apply, so an isSent call right after sees
        // true.
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(key,true);
        edit.commit();
    }

    /**
     * Returns false for a key never set.
     */
    public boolean isSent(String key){
        return sharedPreferences.getBoolean(key,false);
    }

    /**
     * Only these two strings are recognised; any other returns null. A configured value takes
     * priority over the embedded default.
     */
    public String readData(String intent) {
        if(intent.equals("frag_event_name_map")){
            return clientConfigurationActiveRecord.getStringValue("frag_event_name_map",FRAGMENT_EVENT_NAME_MAP_STR);
        }

        if(intent.equals("event_name_target_map")){
            return clientConfigurationActiveRecord.getStringValue("event_name_target_map",EVENT_TARGET_NAME_MAP_STR);
        }
        return null;
    }

    /**
     * The caller picks the key: AMOUNT for the LOAN_APPLICATION event, LAST_APPLICATION_AMOUNT for
     * the attribute. Nothing is added when there is no latest loan.
     */
    public void setLoanAmount(Map<String, Object> dataMap, String attrName) {
        LoanRecord loanRecord = loanActiveRecord.getLatestLoan();
        if (loanRecord != null) {
            dataMap.put(attrName, loanRecord.getAmount());
        }
    }

    /**
     * Fills dataMap with the data asked for by the target's type.
     */
    @Override
    public void populateEventData(String eventName, Target target, Map<String, Object> dataMap) {
        // The target's own name, not eventName, decides which values are added. LOGOUT has no case
        // here, so it adds nothing.
        switch (target.type) {
            case EVENT:
                addEventAttributes(target.name, dataMap);
                break;

            case DEF_ATTRIBUTE:
                addDefaultAttributes(target.name, dataMap);
                break;

            case ATTRIBUTE:
                addUserAttributes(target.name, dataMap);
                break;
            case LOGIN:
                addLoginData(dataMap);
                break;
            case APP_INSTALL_UPDATE:
                addInstallUpdateData(dataMap);

        }
    }

    @Override
    public void populateEventAndAttributeMap(List<String> events, Map<String, List<Target>> targets) {
        // The event list comes only from the fragment table, so events such as RATING reach
        // targets but not events under the defaults. If two fragments map to one event, that event
        // is appended twice, and putAll overwrites any targets the caller already held under the
        // same key.
        events.addAll(getFragmentEventNameMap().values());
        targets.putAll(getEventTargetListMap());
    }


    @Override
    public String getEventForFragment(String fragmentName) {
        Map<String, String> fragmentEventNameMap = getFragmentEventNameMap();
        if (fragmentEventNameMap != null) {
            // Returns null for a fragment that has no entry.
            return fragmentEventNameMap.get(fragmentName);
        }
        return null;
    }

    private Map<String, List<Target>> getEventTargetListMap() {
        if(eventTargetListMap.isEmpty()) {
            String eventTargetsData = readData("event_name_target_map");
            Type type = new TypeToken<Map<String, List<Target>>>() {
            }.getType();
            // The type token keeps the generic types, so the parsed lists hold Target objects.
            Map<String,List<Target>> eventTargetMap = (Map<String, List<Target>>) SerializerUtility.fromJson(eventTargetsData, type);
            Set<String> keys = eventTargetMap.keySet();
            for(String key: keys){
                List<Target> targets = eventTargetMap.get(key);
                // Fills in missing names on the parsed objects themselves. For example, "LOGIN" :
                // [{"type":"EVENT"}, {"type":"DEF_ATTRIBUTE","name":"FIRST_NAME"}] yields names
                // LOGIN and FIRST_NAME, and the named target keeps its own name.
                for(Target target: targets){
                    if(target.name==null){
                        target.name = key;
                    }
                }
            }
            // Replaces the constructor's empty map, so later calls return this parsed map without
            // reading configuration again.
            eventTargetListMap = eventTargetMap;
        }
        return eventTargetListMap;
    }

    private Map<String, String> getFragmentEventNameMap() {
        if (fragmentEventNameMap.isEmpty()) {
            String eventTargetsData = readData("frag_event_name_map");
            // The parsed map replaces the cache field, so later calls skip configuration while it
            // is non-empty.
            fragmentEventNameMap = SerializerUtility.getMapFromJson(eventTargetsData);
        }
        return fragmentEventNameMap;
    }
}
