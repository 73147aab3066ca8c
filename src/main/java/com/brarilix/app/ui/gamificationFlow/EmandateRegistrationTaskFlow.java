/*
 * E-mandate registration task flow whose positive button is always shown. The button's label
 * follows the status of the latest registration detail record. A click redirects into the in-app
 * e-mandate education section when no registration exists or it is pending. Both methods look the
 * record up again on each call, so the label and the action each reflect the record as it was at
 * their own call time.
 */
package com.brarilix.app.ui.gamificationFlow;

import android.content.Context;

import com.brarilix.app.interactor.EmandateUserRegistrationDetailActiveRecord;
import com.brarilix.app.interactor.EmandateUserRegistrationDetailRecord;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import in.rebase.app.R;

import javax.inject.Inject;

public class EmandateRegistrationTaskFlow extends BaseGamificationFlow {


    @Inject
    public DynamicViewHelper dynamicViewHelper;
    @Inject
    public EmandateUserRegistrationDetailActiveRecord emandateUserRegistrationDetailActiveRecord;

    @Inject
    public EmandateRegistrationTaskFlow() {

    }

    @Override
    public int getPositiveButtonText() {
        // Status is matched ignoring case. No record or PENDING gives register, FAILED gives
        // re_register, DONE or PROCESSING gives check_status, and any other value returns 0.
        EmandateUserRegistrationDetailRecord emandateUserRegistrationDetailRecord = emandateUserRegistrationDetailActiveRecord.findLatestRegistartionDetail();
        if (emandateUserRegistrationDetailRecord == null) {
            return R.string.register;
        } else if (emandateUserRegistrationDetailRecord.getStatus().equalsIgnoreCase("FAILED")) {
            return R.string.re_register;
        } else if (emandateUserRegistrationDetailRecord.getStatus().equalsIgnoreCase("PENDING")) {
            return R.string.register;
        } else if (emandateUserRegistrationDetailRecord.getStatus().equalsIgnoreCase("DONE") || emandateUserRegistrationDetailRecord.getStatus().equalsIgnoreCase("PROCESSING")) {
            return R.string.check_status;
        } else {
            return 0;
        }
    }

    @Override
    public boolean canShowPositiveButton() {
        return true;
    }

    @Override
    public void openRelativeFragment() {
        EmandateUserRegistrationDetailRecord emandateUserRegistrationDetailRecord = emandateUserRegistrationDetailActiveRecord.findLatestRegistartionDetail();
        if (emandateUserRegistrationDetailRecord == null || emandateUserRegistrationDetailRecord.getStatus().equalsIgnoreCase("PENDING")) {
            Context context = getContext();
            // The context comes from the data provider's activity, so setDataProvider must have
            // run before the click.
            dynamicViewHelper.urlRedirection(context, "app://reward/native/", "/frag/emandate/section/education", null, null, null, null, null);
        } else if (emandateUserRegistrationDetailRecord.getStatus().equalsIgnoreCase("FAILED")) {
        } else if (emandateUserRegistrationDetailRecord.getStatus().equalsIgnoreCase("DONE")) {
        } else if (emandateUserRegistrationDetailRecord.getStatus().equalsIgnoreCase("PROCESSING")) {
        }
    }
}
