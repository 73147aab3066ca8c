/*
 * Blocking flow that holds the user on a non-cancelable waiting-list dialog while the client
 * configuration value "waiting_list_enabled" parses as true. canShow just delegates to isPending.
 * buildFlowDialog both creates the dialog and shows it through the dialog manager, keeping it in
 * mWaitDialog.
 */
package com.brarilix.app.ui.blockingflows;

import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.fragment.GenericDialog;

import in.rebase.app.R;

public class WaitListFlow extends BaseBlockingFlow {

    private GenericDialog mWaitDialog;

    @Override
    public GenericDialog buildFlowDialog() {
        mWaitDialog = getDialogManager().createHeaderDialog(R.layout.waiting_list);
        // Turns off cancelling so the user cannot dismiss the dialog and slip past the waiting
        // stage.
        mWaitDialog.setCancelable(false);
        mWaitDialog.getWindow().setBackgroundDrawable(mDataProvider.getActivity().getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));

        ((BaseDialogManager) getDialogManager()).showDialog(mWaitDialog);


        return mWaitDialog;
    }

    @Override
    public boolean canShow() {
        return isPending();
    }

    @Override
    public boolean isPending() {

        // parseBoolean is true only for "true" ignoring case, so "TRUE" enables the wait while
        // "yes", an empty value or null all disable it.
        Boolean isAppInWaitingStage = Boolean.parseBoolean(mDataProvider.getClientConfigurationActiveRecord().getValue("waiting_list_enabled"));

        return isAppInWaitingStage;
    }

    @Override
    public void refreshFlowDialog() {
        // Do Nothing
    }
}
