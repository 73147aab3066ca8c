/*
 * Gamification flow for adding user references. It offers its button while fewer than three
 * references are pending or approved, puts the per-reference reward into its help text, and opens
 * the add-reference form through TabActivity's sub-fragment manager.
 */
package com.brarilix.app.ui.gamificationFlow;

import com.brarilix.app.interactor.UserReferenceActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;

import in.rebase.app.R;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class UserReferenceTaskHandler extends BaseGamificationFlow {
    @Inject
    public UserReferenceActiveRecord userReferenceActiveRecord;
    @Override
    public boolean canShowPositiveButton() {
       // Example: with 2 pending or approved references the button shows, and at 3 or more it is
       // hidden.
       return (userReferenceActiveRecord.getTotalPendingAndApprovedReference() < 3);
    }

    @Override
    public String messageBuilder(String key) {
        String message = "";
        try {
            JSONObject helpJson = new JSONObject(task.getHelp());
            JSONObject extraJson = new JSONObject(task.getExtra());
            if (helpJson.has(key)) {
                message = helpJson.getString(key);
                // ##COINS## is replaced only when the extra JSON has REWARD_PER_REFERENCE,
                // otherwise the placeholder stays in the text. Both help and extra must parse, or
                // an empty string is returned.
                if (message.contains("##COINS##") && extraJson.has("REWARD_PER_REFERENCE")) {
                    message = message.replaceAll("##COINS##", extraJson.getString("REWARD_PER_REFERENCE"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    @Override
    public void openRelativeFragment() {
        TabActivity activity = mGamificationDataProvider.getActivity();
        activity.getSubFragmentManager().replaceCurrentSubFragment(R.layout.add_reference_form, null);
    }

    @Override
    public int getPositiveButtonText() {
        return R.string.add_new_reference;
    }
}
