/*
 * Shared base for gamification flows that turns a task's help JSON into a help dialog and
 * delegates the positive button to the subclass. Callers set the data provider and the task before
 * show(), because building the dialog reads the dialog manager through the provider and the
 * question and answer text from the task. show() stores the built dialog in mFlowDialog, which
 * hide() and closeFlowDialog() later dismiss. The negative button goes through hide(); the
 * positive button dismisses the dialog and then runs openRelativeFragment().
 */
package com.brarilix.app.ui.gamificationFlow;

import android.content.Context;
import android.view.View;

import com.brarilix.app.db.GamificationReward;
import com.brarilix.app.db.GamificationTask;
import com.brarilix.app.db.UserGamificationTask;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.activity.IDialogManager;
import com.fenbelix.core.activity.ISubFragmentManager;
import com.fenbelix.core.fragment.GenericDialog;
import com.fenbelix.core.view.HelpDialog;

import in.rebase.app.R;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseGamificationFlow implements GamificationFlow {

    public GamificationDataProvider mGamificationDataProvider;
    public GenericDialog mFlowDialog;
    public GamificationReward reward;
    public GamificationTask task;
    public UserGamificationTask userGamificationTask;

    /**
     * Holds the most recently built dialog; the positive-button listener reads this field at click
     * time, not at build time.
     */
    private HelpDialog dialog = null;

    public GenericDialog buildFlowDialog() {
        dialog = ((BaseDialogManager) getDialogManager()).createHelpDialog();
        String message = messageBuilder("question");
        dialog.questionView.setText(message);
        dialog.showAnswerText(messageBuilder("answer"));
        dialog.getWindow().setBackgroundDrawable(mGamificationDataProvider.getActivity().getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));
        dialog.setBackgroundResource(R.drawable.rounded_backgorund_dialog_header);
        // Subclasses decide here; when this is false, this method sets no positive label or
        // listener on the dialog.
        if (canShowPositiveButton()) {
            dialog.setPositiveButtonText(getPositiveButtonText());
            dialog.setPositiveButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    openRelativeFragment();
                }
            });
        }
        dialog.setNegativeButtonOnClickListener(view -> hide());
        return dialog;
    }

    public abstract int getPositiveButtonText();

    public void closeFlowDialog() {
        if (mFlowDialog != null && mFlowDialog.isShowing()) {
            mFlowDialog.dismiss();
        }
    }

    public Context getContext() {
        return mGamificationDataProvider.getActivity();
    }

    public IDialogManager getDialogManager() {
        return mGamificationDataProvider.getActivity().getDialogManager();
    }

    @Override
    public void hide() {
        if (mFlowDialog != null && mFlowDialog.isShowing()) {
            mFlowDialog.dismiss();
            // Unlike closeFlowDialog(), this also clears the reference, so a later hide() does
            // nothing until show() runs again.
            mFlowDialog = null;
        }
    }

    @Override
    public void show() {
        // Each call builds a fresh dialog and replaces the previous reference without dismissing
        // the old one.
        mFlowDialog = buildFlowDialog();
        if (!mFlowDialog.isShowing()) {
            ((BaseDialogManager) getDialogManager()).showDialog(mFlowDialog);
        }
    }

    public ISubFragmentManager getSubFragmentManager() {
        return mGamificationDataProvider.getActivity().getSubFragmentManager();
    }

    /**
     * Returns the string stored under key in the task's help JSON. For help {"question":"Q"}, key
     * question gives "Q" and key answer gives an empty string. Malformed JSON also yields an empty
     * string, after the stack trace is printed.
     */
    public String messageBuilder(String key) {
        String message = "";
        try {
            JSONObject jsonObject = new JSONObject(task.getHelp());
            if (jsonObject.has(key)) {
                message = jsonObject.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    public void setDataProvider(GamificationDataProvider mGamificationDataProvider) {
        this.mGamificationDataProvider = mGamificationDataProvider;
    }

    public void setGamificationTask(GamificationTask task) {
        this.task = task;
    }

    public void setUserGamificationTask(UserGamificationTask task) {
        this.userGamificationTask = task;
    }

    public void setGamificationReward(GamificationReward reward) {
        this.reward = reward;
    }

    public void runOnUiThread(Runnable runnable) {
        mGamificationDataProvider.getActivity().runOnUiThread(runnable);
    }

}
