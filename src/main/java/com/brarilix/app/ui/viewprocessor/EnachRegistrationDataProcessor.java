/*
 * Builds the field map for eNACH registration from a profile and its extended profile, and reuses
 * one map object across calls. Each required value is checked for being non-blank as it is added,
 * and the first blank value aborts the build with a null result. The e-mail field is optional and
 * is added only when a value containing '@' is found.
 */
package com.brarilix.app.ui.viewprocessor;

import android.util.Log;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.db.Profile;
import com.brarilix.app.di.PerActivity;
import com.brarilix.common.ExtendedProfile;

import java.util.HashMap;

@PerActivity
public class EnachRegistrationDataProcessor {

    private final String TAG = getClass().getName();
    /**
     * Set by EnachRegistrationDataProcessor_MembersInjector; getEmail reads it only when the
     * profile e-mail is null or lacks '@'.
     */
    public AuthManager mAuthManager;
    /**
     * Created on first use and cleared at the start of each build, so every returned map is the
     * same object, and later calls refill it.
     */
    private EnachRegistrationData mEnachRegistrationData;

    /**
     * Throws on null or whitespace-only values, and getEnachRegistrationData turns that into a
     * null result.
     */
    private void addEnachRegistrationData(EnachRegistrationFields registrationFields, String fieldValue) {
        if (fieldValue == null || fieldValue.trim().isEmpty()) {
            throw new IllegalArgumentException();
        }
        mEnachRegistrationData.put(registrationFields, fieldValue);
    }

    /**
     * Returns the Facebook e-mail of the profile, falling back to the e-mail known to the AuthManager.
     */
    private String getEmail(Profile profile) {
        String email = profile.getFbEmail();
        // An AuthManager failure is logged and the profile value, which may be null or lack '@',
        // is returned; the caller then skips the e-mail field.
        try {
            if (email == null || !email.contains("@")) {
                email = mAuthManager.getEmail();
            }
        } catch (AuthManager.AuthFieldMissingException e) {
            Log.e(TAG, "error while getting email from AuthManager.getEmail()", e);
        }
        return email;
    }

    /**
     * @return the map of data required for eNACH registration, or null if a required field is missing
     */
    public EnachRegistrationData getEnachRegistrationData(Profile profile) {
        if (mEnachRegistrationData == null) {
            mEnachRegistrationData = new EnachRegistrationData();
        }
        // The map is cleared before the extended-profile check, so a null result leaves it empty.
        // A blank-field failure leaves it partly filled.
        mEnachRegistrationData.clear();

        ExtendedProfile extendedProfile = profile.getExtended();
        if (extendedProfile == null) {
            return null;
        }
        try {
            addEnachRegistrationData(EnachRegistrationFields.NAME, extendedProfile.getAadhaarName());
            addEnachRegistrationData(EnachRegistrationFields.PHONE_NUMBER, profile.getPhoneNumber());
            String email = getEmail(profile);
            if (email != null && email.contains("@")) {
                addEnachRegistrationData(EnachRegistrationFields.EMAIL_ID, email);
            }
            addEnachRegistrationData(EnachRegistrationFields.AADHAAR_NUMBER, extendedProfile.getAadhaarNumber());
            addEnachRegistrationData(EnachRegistrationFields.BANK_ACCOUNT_NUMBER, extendedProfile.getBankAccountNumber());
            addEnachRegistrationData(EnachRegistrationFields.BANK_IFSC_CODE, extendedProfile.getBankIFSCCode());
            addEnachRegistrationData(EnachRegistrationFields.BANK_NAME, extendedProfile.getBankName());
            // Every registration uses the same fixed savings account type.
            addEnachRegistrationData(EnachRegistrationFields.ACCOUNT_TYPE, "Saving");
            return mEnachRegistrationData;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static class EnachRegistrationData extends HashMap<EnachRegistrationFields, String> {

    }

    public enum EnachRegistrationFields {
        AADHAAR_NUMBER,
        BANK_ACCOUNT_NUMBER,
        BANK_IFSC_CODE,
        BANK_NAME,
        ACCOUNT_TYPE,
        NAME,
        EMAIL_ID,
        PHONE_NUMBER
    }
}
