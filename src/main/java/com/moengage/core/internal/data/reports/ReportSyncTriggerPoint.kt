/*
 * Lists the points that can start a report sync, pairing each with a short string code kept in
 * type.
 */
package com.moengage.core.internal.data.reports

/**
 * No two constants share a type value, so each code identifies exactly one trigger point.
 */
internal enum class ReportSyncTriggerPoint(val type: String) {

    APP_BACKGROUND("a_bg"),

    BACKGROUND_SYNC_RETRY("bg_s_ret"),

    PUSH_NOTIFICATION_DEEPLINK("pn_deeplink"),

    PUSH_NOTIFICATION_SYNC_DATA("pn_sync"),

    APP_FOREGROUND_PERIODIC_FLUSH("a_fg_pf"),

    EVENT_TRIGGERED_DATA_FLUSH("e_t_e_f"),

    APP_BACKGROUND_PERIODIC_FLUSH("a_bg_pf"),

    EVENT_BATCH_COUNT_LIMIT_REACHED("b_c_l"),

    SET_USER_ATTRIBUTE_UNIQUE_ID("u_a_uid"),

    FORCE_LOGOUT("force_logout"),

    SYNC_INTERACTION_DATA_METHOD_TRIGGERED("s_i_d_m_t"),

    USER_SESSION_EXPIRED("ses_exp"),

    USER_LOGOUT("user_logout"),

    DELETE_USER("del_user"),

    UN_REGISTER_USER("unreg_user"),

}
