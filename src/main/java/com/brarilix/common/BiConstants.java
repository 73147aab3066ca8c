/*
 * Holds only public static final String constants: two topic names, then event-name values and the
 * payload field keys used with them, grouped under name prefixes such as UFS_, UF_, CSM_, SPE_,
 * REL_, SMS_PARSE_, ADPARTNER_CLIENT_ and TRANCHE_. Nothing is computed, and each constant is a
 * compile-time literal. Several constants share one string value under different names, and some
 * near-identical values differ in spelling. The literal value, not the constant's name, decides
 * which key a payload entry is written or read under.
 */
package com.brarilix.common;

/**
 * The annotation only silences unused-member warnings for this class and has no effect at run
 * time.
 */
@SuppressWarnings("unused")
public class BiConstants {

    //BI event topics
    public static final String BI_EVENT_TOPIC = "bi-events";
    /**
     * The two topic names differ only by the -new-user suffix. They are separate strings, so code
     * has to pick one of them explicitly.
     */
    public static final String BI_EVENT_NEW_USER_TOPIC = "bi-events-new-user";

    /**
     * These are compile-time constant Strings, so the compiler copies their literal values into
     * every class that uses them. After a value changes here, classes that read it keep the old
     * literal until they are recompiled too. Keys are matched as exact, case-sensitive strings.
     */
    public static final String EVENT_NAME_KEY = "event_name";
    public static final String ANDROID_ID_KEY = "android_id";
    public static final String ANDROID_AD_ID = "android_ad_id";
    public static final String DEVICE_ID_KEY = "device_id";
    public static final String USER_ID_KEY = "user_id";
    public static final String START_TIME_KEY = "start_time";
    public static final String END_TIME_KEY = "end_time";
    public static final String DURATION_KEY = "duration";
    public static final String CLIENT_TIMESTAMP_KEY = "client_timestamp";
    /**
     * TIMESTAMP_KEY has the same value as ADPARTNER_API_TIMESTAMP, so in one map those two
     * overwrite each other. CLIENT_TIMESTAMP_KEY and MIGRATED_TIMESTAMP_KEY are separate keys and
     * never do.
     */
    public static final String TIMESTAMP_KEY = "timestamp";
    public static final String MIGRATED_TIMESTAMP_KEY = "migrated_timestamp";
    public static final String CURRENT_SCREEN_LAYOUT_ID_KEY = "current_screen_layout_id";
    public static final String LAST_SCREEN_ID_KEY = "last_screen_id";
    public static final String CURRENT_SCREEN_ID_KEY = "current_screen_id";
    public static final String CURRENT_SCREEN_SUB_ID_KEY = "current_screen_sub_id";
    public static final String LAST_SCREEN_SUB_ID_KEY = "last_screen_sub_id";
    public static final String CURRENT_STEP_NAME = "current_step_name";
    public static final String PREVIOUS_STEP_NAME = "previous_step_name";
    public static final String SESSION_ID_KEY = "session_id";
    public static final String APP_INSTALL_LOG_COUNT_KEY = "app_install_log_count";
    public static final String FB_ID_KEY = "fb_id";
    public static final String FB_REF_KEY = "fb_ref";
    public static final String UTM_SOURCE_KEY = "utm_source";
    public static final String UTM_MEDIUM_KEY = "utm_medium";
    public static final String UTM_CAMPAIGN_KEY = "utm_campaign";
    public static final String UTM_CONTENT_KEY = "utm_content";
    public static final String UTM_TERM_KEY = "utm_term";
    public static final String UTM_EXTRA_KEY = "utm_extra";
    public static final String UTM_CAMPAIGN_KEY_BRANCH = "utm_campaign_branch";
    public static final String UTM_SOURCE_KEY_BRANCH = "utm_source_branch";
    /**
     * EMAIL_KEY equals ADPARTNER_CLIENT_EMAIL, so an email written under either constant is read
     * back through the other.
     */
    public static final String EMAIL_KEY = "email";
    public static final String ROOTED_KEY = "rooted";
    public static final String EXISTING_DEVICE_KEY = "existing_device";
    public static final String EXISTING_USER_KEY = "existing_user";
    public static final String LAUNCH_TS_KEY = "launch_ts";
    public static final String LOAD_COMPLETE_TS_KEY = "load_complete_ts";
    public static final String LOAD_TIME_KEY = "load_time";
    public static final String TOTAL_RESUMES_KEY = "total_resumes";
    public static final String PAYMENT_PAGE_NAME_KEY = "payment_page_name";

    public static final String FLOAT_ALERT_VALUE  = "float_alert_value";
    public static final String ALERT_VALUE  = "alert_value";
    /**
     * The value is user_payment_data, with its words in a different order from the constant name,
     * so lookups have to use the value as written.
     */
    public static final String PAYMENT_PAGE_USER_DATA = "user_payment_data";

    public static final String FILE_DEBUG_DATA = "debug_data";
    public static final String FILE_NAME = "file_name";

    /**
     * This value is camelCase, unlike the snake_case values around it. Key matching is
     * case-sensitive, so feature_contribution would be a different key.
     */
    public static final String FEATURE_CONTRIBUTION_DATA_KEY = "featureContribution";

    public static final String USER_LOG_ID_KEY = "user_log_id";

    public static final String USER_MODEL_DATA_KEY = "user_model_data";

    public static final String NOTIFICATION_EVENT_NAME = "notification_event";

    public static final String APP_ERROR = "app_error";
    public static final String APP_ERROR_NAME = "app_error_name";
    public static final String APP_ERROR_METHOD = "app_error_method";
    public static final String APP_ERROR_CLASS = "app_error_class";

    public static final String DOWNLOAD_STATUS = "download_status";


    public static final String CHECK_BOX_TOGGLE = "check_box_toggle";
    public static final String CHECK_BOX_NAME = "check_box_name";


    //Ufs Constants
    public static final String UFS_EVENT_NAME = "user_feature_snapshot";
    /**
     * Every UFS_ field key carries the ufs_ prefix, while the snapshot's event-name value above
     * does not. Because of the prefix these keys are different strings from the uf_ keys of the
     * next group, even where the words after the prefix match.
     */
    public static final String UFS_FEATURE_KEY = "ufs_feature";
    public static final String UFS_VALUE_KEY = "ufs_value";
    public static final String UFS_DESCRIPTION_KEY = "ufs_description";
    public static final String UFS_SOURCE_KEY = "ufs_source";
    public static final String UFS_ID_KEY = "ufs_id";
    public static final String UFS_PROCESSING_VERSION_KEY = "ufs_processing_version";
    public static final String UFS_STATUS_KEY = "ufs_status";
    public static final String UFS_LOAN_ID_KEY = "ufs_loan_id";

    /**
     * The uf_ group parallels the ufs_ group but adds a boolean value key and a boolean flag key
     * and has no loan-id key. Its host_name key has no prefix and is the same string as
     * CSM_HOST_NAME and USER_MODEL_HOST_NAME.
     */
    public static final String UF_EVENT_NAME = "user_feature_update";
    public static final String UF_FEATURE_KEY = "uf_feature";
    public static final String UF_BOOLEAN_VALUE_KEY = "uf_boolean_value";
    public static final String UF_BOOLEAN_FLAG_KEY = "uf_boolean_flag";
    public static final String UF_VALUE_KEY = "uf_value";
    public static final String UF_DESCRIPTION_KEY = "uf_description";
    public static final String UF_SOURCE_KEY = "uf_source";
    public static final String UF_ID_KEY = "uf_id";
    public static final String UF_PROCESSING_VERSION_KEY = "uf_processing_version";
    public static final String UF_STATUS_KEY = "uf_status";
    public static final String UF_HOST_NAME = "host_name";

    public static final String EVENT_DATA_KEY = "event_data";

    public static final String SMS_PATTERN_DEDUP_EVENT_NAME = "sms_pattern_deduplication";
    public static final String SMS_PATTERN_DEDUP_CURRENT_PATTERN_ID = "current_pattern_id";
    public static final String SMS_PATTERN_DEDUP_MATCHED_PATTERN_ID = "matched_pattern_id";
    /**
     * The value is the bare word status, the same string as SMS_PARSE_STATUS, so the dedup group
     * and the parse group share this key.
     */
    public static final String SMS_PATTERN_DEDUP_MATCHING_STATUS = "status";
    /**
     * processing_version is also the value of CSM_PROCESSING_VERSION, REL_PROCESSING_VERSION and
     * SMS_PARSE_PV, so all four constants name one key.
     */
    public static final String PROCESSING_VERSION_NAME = "processing_version";

    public static final String RISK_PRICING_UPDATE_EVENT_NAME = "risk_pricing_update";

    public static final String ACTUAL_LOAN_PRODUCT_ID_NAME = "actual_loan_product_id";
    public static final String MODIFIED_LOAN_PRODUCT_ID_NAME = "modified_loan_product_id";

    public static final String RAZORPAY_TRANSACTION_STATUS_CHANGE_EVENT_NAME = "razorpay_transaction_status_change";

    public static final String NOTIFICATION_TITLE = "notification_title";
    public static final String NOTIFICATION_ID = "notification_id";
    public static final String NOTIFICATION_STATUS = "notification_status";

    public static final String LAST_ATTRIBUTED_TOUCH_DATA_TILDE_ADVERTISING_PARTNER_NAME = "last_attributed_touch_data_tilde_advertising_partner_name";
    public static final String LAST_ATTRIBUTED_TOUCH_DATA_TILDE_FEATURE = "last_attributed_touch_data_tilde_feature";
    public static final String LAST_ATTRIBUTED_TOUCH_DATA_TILDE_SECONDARY_PUBLISHER = "last_attributed_touch_data_tilde_secondary_publisher";
    public static final String LAST_ATTRIBUTED_TOUCH_DATA_TILDE_TAGS = "last_attributed_touch_data_tilde_tags";
    /**
     * The constant name says AD_SET_NAME, but the value ends in tilde_set_name with no ad. Code
     * that matches this key has to use the value, not a string rebuilt from the constant name.
     */
    public static final String LAST_ATTRIBUTED_TOUCH_DATA_TILDE_AD_SET_NAME = "last_attributed_touch_data_tilde_set_name";
    public static final String LAST_ATTRIBUTED_TOUCH_TYPE = "last_attributed_touch_type";
    public static final String LAST_ATTRIBUTED_TOUCH_TYPE_TIMESTAMP = "last_attributed_touch_type_timestamp";

    /**
     * This value is upper case, unlike the lowercase values elsewhere, so comparisons against it
     * must match the case exactly.
     */
    public static final String ACTIVITY_START_EVENT_NAME_KEY = "ACTIVITY_START";

    public static final String CSM_EVENT_NAME = "cs_metrics";
    public static final String CSM_TOPIC = "topic";
    public static final String CSM_ORIGIN = "origin";
    public static final String CSM_SUB_EVENT = "sub_event";
    public static final String CSM_DESCRIPTION = "description";
    /**
     * CSM_SESSION_ID and SESSION_ID_KEY both hold session_id. Putting both into one map leaves a
     * single entry that holds the last value written.
     */
    public static final String CSM_SESSION_ID = "session_id";
    public static final String CSM_PROCESSING_VERSION = "processing_version";
    public static final String CSM_HOST_NAME = "host_name";

    public static final String APP_INSTALL_EVENT_NAME = "app_install";

    public static final String USER_MODEL_ID_KEY = "user_model_id";

    public static final String USER_MODEL_HOST_NAME = "host_name";

    public static final String USER_MODEL_NAME_KEY = "user_model_name";

    public static final String USER_MODEL_UPDATED_AT_KEY = "user_model_updated_at";

    public static final String IS_CHECKED = "is_checked";

    /**
     * The value is the single word open rather than a snake_case phrase built from the constant
     * name.
     */
    public static final String IS_SCREEN_OPEN = "open";
    public static final String BUTTON_FRAGMENT = "button_fragment";
    public static final String BUTTON_CLICK = "button_click";
    public static final String BUTTON_ID_KEY = "button_id";
    public static final String BUTTON_TEXT = "button_text";
    public static final String BUTTON_PAGE_TITLE = "button_page_title";
    /**
     * Milliseconds and nanoseconds go under two separate keys. The nanos key spells the unit out,
     * while the millis key abbreviates it.
     */
    public static final String CSM_LOG_MILLIS = "log_millis";
    public static final String CSM_LOG_NANOS = "log_nanoseconds";
    /**
     * created_at here is the same string as TRANCHE_CREATED_AT.
     */
    public static final String CSM_CREATED_AT = "created_at";
    public static final String REDASH_JOB_ALERT_NAME = "redash_job_alert_name";
    public static final String THRESHOLD = "threshold";

    public static final String FORM_SUBMIT_EVENT_NAME = "form_submit_event";
    public static final String FORM_SUCCESS = "success";
    /**
     * FORM_NAME and FORM_DATA use the bare words name and data. name is also the value of
     * ADPARTNER_CLIENT_NAME, so both constants address one key.
     */
    public static final String FORM_NAME = "name";
    public static final String FORM_DATA = "data";

    public static final String SPE_ACTION = "action";
    public static final String SPE_MODEL = "model";
    public static final String SPE_MODEL_ID = "model_id";
    /**
     * Each verified_ key pairs with an unprefixed one: model with verified_model and txn_type with
     * verified_txn_type. One payload can therefore carry both the original value and the verified
     * value.
     */
    public static final String SPE_VERIFIED_MODEL = "verified_model";
    public static final String SPE_TXN_TYPE = "txn_type";
    public static final String SPE_VERIFIED_TXN_TYPE = "verified_txn_type";
    public static final String SPE_EVENT_NAME = "sms_pattern_update";

    public static final String PULL_TO_REFRESH = "pull_to_refresh";
    public static final String PULL_TO_REFRESH_STATE = "pull_to_refresh_state";

    public static final String SUBSEGMENT_UPDATE_EVENT_NAME = "subsegment_update";
    public static final String CURRENT_SUBSEGMENT_KEY = "current_subsegment";
    public static final String NEW_SUBSEGMENT_KEY = "new_subsegment";

    //Ad partner client fields

    public static final String ADPARTNER_CLIENT_SECRET = "secret";

    public static final String ADPARTNER_CLIENT_PHONE = "phone_number";
    /**
     * The value is the bare word id, distinct from the lead_id value of ADPARTNER_LEAD_ID.
     */
    public static final String ADPARTNER_CLIENT_ID = "id";

    public static final String ADPARTNER_LEAD_ID = "lead_id";

    public static final String ADPARTNER_CLIENT_NAME = "name";
    public static final String ADPARTNER_CLIENT_DATE_OF_BIRTH = "date_of_birth";
    public static final String ADPARTNER_CLIENT_LOAN_AMOUNT = "loan_amount";
    public static final String ADPARTNER_CLIENT_LOAN_TENURE = "loan_tenure";
    public static final String ADPARTNER_CLIENT_EMAIL = "email";
    public static final String ADPARTNER_CLIENT_FATHER_NAME = "father_name";
    public static final String ADPARTNER_CLIENT_MOTHER_NAME = "mother_name";
    public static final String ADPARTNER_CLIENT_GENDER = "gender";
    /**
     * employement_type here and employment_type in ADPARTNER_CLIENT_EMPLOYMENT_TYPE are two
     * different keys. A value written under one is not found under the other.
     */
    public static final String ADPARTNER_CLIENT_EMPLOYEMENT_TYPE = "employement_type";

    public static final String ADPARTNER_CLIENT_QUALIFICATION_UNDERGRADUATE = "qualification_undergraduate";
    public static final String ADPARTNER_CLIENT_QUALIFICATION_GRADUATE = "qualification_graduate";
    public static final String ADPARTNER_CLIENT_QUALIFICATION_POST_GRADUATE = "qualification_post_graduate";
    public static final String ADPARTNER_CLIENT_QUALIFICATION_OTHER = "qualification_other";
    public static final String ADPARTNER_CLIENT_CURRENT_DESIGNATION = "current_designation";
    /**
     * maritial_status here and marital_status in ADPARTNER_CLIENT_MARITAL_STATUS are likewise
     * separate keys.
     */
    public static final String ADPARTNER_CLIENT_MARITIAL_STATUS = "maritial_status";
    public static final String ADPARTNER_CLIENT_PAN = "pan";
    /**
     * new_monthly_income and net_monthly_income differ by one letter but are separate keys.
     */
    public static final String ADPARTNER_CLIENT_NEW_MONTHLY_INCOME = "new_monthly_income";
    public static final String ADPARTNER_CLIENT_NET_MONTHLY_INCOME = "net_monthly_income";
    public static final String ADPARTNER_CLIENT_HASHED_PAN = "hashed_pan";
    public static final String ADPARTNER_CLIENT_HASHED_MOBILE = "hashed_mobile";
    public static final String ADPARTNER_CLIENT_NAME_AS_PER_PAN = "name_as_per_pan";
    public static final String ADPARTNER_CLIENT_EMPLOYMENT_TYPE = "employment_type";
    public static final String ADPARTNER_CLIENT_MODE_OF_SALARY = "mode_of_salary";
    public static final String ADPARTNER_CLIENT_BANK_NAME = "bank_name";
    /**
     * current_residence_pin_code differs from current_residence_pincode in
     * ADPARTNER_CLIENT_CURRENT_RESIDENCE_PINCODE. company_address_pin_code below differs from
     * company_address_pincode in the same way.
     */
    public static final String ADPARTNER_CLIENT_CURRENT_RESIDENCE_PIN_CODE = "current_residence_pin_code";
    public static final String ADPARTNER_CLIENT_YEARS_LIVING_IN_CURRENT_ADDRESS = "living_years_in_current_address";
    public static final String ADPARTNER_CLIENT_CURRENT_COMPANY_WORKING_YEARS = "current_company_working_years";
    /**
     * Only this value in the group carries an adpartner_ prefix; the neighbouring keys use bare
     * field names.
     */
    public static final String ADPARTNER_CLIENT_COMPANY_NAME = "adpartner_company_name";
    public static final String ADPARTNER_CLIENT_COMPANY_ADDRESS_PIN_CODE = "company_address_pin_code";
    public static final String ADPARTNER_CLIENT_CURRENT_EMI_PER_MONTH = "current_emi_per_month";
    public static final String ADPARTNER_CLIENT_ACTIVE_CREDIT_CARD = "active_credit_card";

    public static final String ADPARTNER_CLIENT_MARITAL_STATUS = "marital_status";
    /**
     * The value is current_reisdence_city, while ADPARTNER_CLIENT_CURRENT_RESIDENCE_CITY1 holds
     * current_residence_city, so the two constants name different keys.
     */
    public static final String ADPARTNER_CLIENT_CURRENT_RESIDENCE_CITY = "current_reisdence_city";
    public static final String ADPARTNER_CLIENT_CURRENT_RESIDENCE_PINCODE = "current_residence_pincode";
    public static final String ADPARTNER_CLIENT_CURRENT_RESIDENCE_STATE = "current_residence_state";
    public static final String ADPARTNER_CLIENT_RESIDENCE_TYPE = "residence_type";
    public static final String ADPARTNER_CLIENT_COMPANY_ADDRESS_PINCODE = "company_address_pincode";
    public static final String ADPARTNER_CLIENT_COMPANY_ADDRESS_STATE = "company_address_state";
    public static final String ADPARTNER_CLIENT_COMPANY_ADDRESS_CITY = "company_address_city";

    public static final String ADPARTNER_CLIENT_CURRENT_RESIDENCE_CITY1 = "current_residence_city";
    public static final String ADPARTNER_CLIENT_COMPANY_TYPE = "company_type";

    public static final String ADPARTNER_API_RESPONSE = "response";
    public static final String ADPARTNER_API_TIMESTAMP = "timestamp";

    public static final String DOWNLOAD_TIMESTAMP = "download_timestamp";

    //Rule engine log constants
    public static final String REL_EVENT_NAME = "rule_engine_log";
    /**
     * The REL_ keys are single generic words with no group prefix, unlike the ufs_ and uf_ keys,
     * so they can match same-named keys from other groups in a shared map.
     */
    public static final String REL_EXPRESSION = "expression";
    public static final String REL_OUTCOME = "outcome";
    public static final String REL_USER_LIST = "user_list";
    public static final String REL_ENGINE = "engine";
    public static final String REL_MESSAGE = "message";
    public static final String REL_RULE = "rule";
    public static final String REL_PROCESSING_VERSION = "processing_version";

    //SMS parse log Constants
    public static final String SMS_PARSE_EVENT_NAME = "sms_parsing_event";
    public static final String SMS_PARSE_USERDATAMD5 = "user_data_md5";
    public static final String SMS_PARSE_USERDATAID = "user_data_id";
    public static final String SMS_PARSE_STATUS = "status";
    /**
     * The value is spelled genereted_at, so it does not match a payload key spelled generated_at.
     */
    public static final String SMS_PARSE_GENERATED_AT = "genereted_at";
    public static final String SMS_PARSE_PV = "processing_version";
    public static final String SMS_PARSE_COMMENT = "comment";
    public static final String SMS_PARSE_OTHER = "other";

    //SMS parsing Cassandra Constants
    public static final String SMS_PARSE_CASSANDRA_EVENT_NAME= "sms_parsing_cassandra_event";

    //INTERNAL_CHANNEL
    public static final String INTERNAL_CHANNEL = "internal_channel";
    /**
     * The constant name ends in CHANNEL_NAME but the value is app_channel, and EXTRA holds
     * extra_info. In each case the value, not the name, is the key.
     */
    public static final String ACTIVITY_START_CHANNEL_NAME = "app_channel";
    public static final String EXTRA = "extra_info";
    public static final String INFO_MAP_JSON_NAME = "info";
    /**
     * The generic app event's field values, from flow through log, carry no generic_app prefix, so
     * they share one key space with any other keys put into the same payload.
     */
    public static final String GENERIC_APP_EVENT_EVENT_NAME = "generic_app";
    public static final String GENERIC_APP_EVENT_FIELD_FLOW = "flow";
    public static final String GENERIC_APP_EVENT_FIELD_CLASS_NAME = "class_name";
    public static final String GENERIC_APP_EVENT_FIELD_METHOD_NAME = "method_name";
    public static final String GENERIC_APP_EVENT_FIELD_EVENT= "event";
    public static final String GENERIC_APP_EVENT_FIELD_REASON = "reason";
    public static final String GENERIC_APP_EVENT_FIELD_LOG = "log";

    public static final String OLD_LOCALE = "old_locale";
    public static final String NEW_LOCALE = "new_locale";
    public static final String LOCALE_CHANGE_EVENT_NAME = "locale_change_event";

    public static final String FILE_UPLOAD_EVENT_NAME = "file_upload_event";
    public static final String FILE_SIZE = "file_size";

    public static final String APP_VERSION = "app_version";

    public static final String APP_EXIST_EVENT_NAME = "app_exist";
    public static final String APP_EXIST_BOOLEAN = "app_exist_boolean";

    public static final String QUERY_ID = "query_id";

    public static final String CURRENT_MODEL_KEY = "current_model";
    public static final String NEW_MODEL_KEY = "new_model";



    /**
     * TRANCHE_ values are unprefixed words, and TRANCHE_AMOUNT and TRANCHE_APPROVED_AMOUNT are
     * separate keys.
     */
    public static final String TRANCHE_LENDER_ID = "lender_id";
    public static final String TRANCHE_SOURCE_ACCOUNT = "source_account";
    public static final String TRANCHE_DESTINATION_ACCOUNT = "destination_account";
    public static final String TRANCHE_UTR = "utr";
    public static final String TRANCHE_AMOUNT = "amount";
    public static final String TRANCHE_APPROVED_AMOUNT = "approved_amount";
    public static final String TRANCHE_CREATED_AT = "created_at";
    public static final String TRANCHE_CREATED_BY = "created_by";



}
