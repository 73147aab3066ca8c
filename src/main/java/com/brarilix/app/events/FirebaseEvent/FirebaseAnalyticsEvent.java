/*
 * Sends a named analytics event tagged with a user id, then adds a breadcrumb to the crash log.
 * Any exception along the way is recorded as a non-fatal and does not reach the caller. One
 * overload takes a ready analytics instance. The other looks one up from a Context and keeps it in
 * a field. The string constants are the event names callers pass in.
 */
package com.brarilix.app.events.FirebaseEvent;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class FirebaseAnalyticsEvent {
    public static final String LOGIN_FORM = "login_form_submit";
    public static final String COMBINED_LOCATION_START= "combined_location_start";
    public static final String COMBINED_LOCATION_END = "combined_location_end";
    public static final String COMBINED_LOCATION_END_WITH_NO_DATA = "combined_location_end_with_no_data";
    public static final String USER_LOGGED = "user_logged_in";
    public static final String PERSONAL_DETAILS_FORM = "personal_details_form_submit";
    public static final String WORK_FORM = "work_form_submit";
    public static final String KYC_COMPLETE = "kyc_complete";
    public static final String BANK_STATEMENT_UPLOAD = "bank_statement_upload";
    public static final String LOAN_DISBURSAL_APPROVE = "loan_disbursal_approve";
    /**
     * Written only by the Context overload, and replaced on each of its calls. Nothing in this
     * class reads it afterwards.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    public void logFirebaseAnalyticsEvent(FirebaseAnalytics firebaseAnalytics, Long userId, String eventName){
        try{
            Bundle mBundle = new Bundle();
            // putLong takes a primitive long, so a null userId unboxes and throws
            // NullPointerException. The catch below records it, and no event is sent.
            mBundle.putLong(FirebaseAnalytics.Param.ITEM_ID,userId);
            firebaseAnalytics.logEvent(eventName,mBundle);
            FirebaseCrashlytics.getInstance().log("FirebaseAnalytics: Firebase Anlaytics Event "+ eventName + "sent for userId " + userId);
        }
        catch (Exception ex){
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    public void logFirebaseAnalyticsEvent(Context context,Long userId, String eventName){
        try {
            // getInstance is called again on every event rather than cached, so each call uses the
            // Context it was given.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle mBundle = new Bundle();
            mBundle.putLong(FirebaseAnalytics.Param.ITEM_ID,userId);
            mFirebaseAnalytics.logEvent(eventName,mBundle);
            FirebaseCrashlytics.getInstance().log("FirebaseAnalytics: Firebase Anlaytics Event "+ eventName + "sent for userId " + userId);
        }
        catch (Exception ex){
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }
}
