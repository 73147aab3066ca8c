/*
 * Requests a bulk data sync over the shared event bus and can show a wait dialog until a
 * BulkDataSyncResponseEvent arrives or 8000 ms pass. The two-argument constructor must run first.
 * It injects eventBus from the application component and registers this object as a subscriber
 * until the first response, when bulkDataUpdate unregisters it. Dialog work is skipped while the
 * activity is not running, and dismissal is routed through the main thread.
 */
package com.brarilix.app.ui.android_blb.utillities;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import com.facebook.rendercore.utils.ThreadUtils;
import com.brarilix.app.events.AppNavigationEvent;
import com.brarilix.app.events.BulkDataSyncRequestEvent;
import com.brarilix.app.events.BulkDataSyncResponseEvent;
import com.brarilix.app.events.EventBus;
import com.squareup.otto.Subscribe;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.activity.IDialogManager;

import in.rebase.app.BaseApplication;
import in.rebase.app.R;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import app.ui.actions.DismissSyncDialogRunnable;
import app.ui.actions.HideSyncDialogRunnable;

public class BulkSyncFixUtill {

    @Inject
    public EventBus eventBus;
    public DynamicViewHelper dynamicViewHelper;
    public Context context;
    public boolean waitingForSync = false;
    private IDialogManager.WaitDialog mWaitingDialog;

    /**
     * Sets nothing and does not register, so eventBus stays null unless it is injected elsewhere
     * before scheduleBulkSync runs.
     */
    public BulkSyncFixUtill() {
    }

    public BulkSyncFixUtill(DynamicViewHelper dynamicViewHelper, Context context) {
        this.dynamicViewHelper = dynamicViewHelper;
        this.context = context;
        ((BaseApplication) dynamicViewHelper.getTabActivity(context).getApplicationContext()).applicationComponent.inject(this);
        eventBus.register(this);
    }

    /**
     * new Handler() with no argument binds to the calling thread's Looper, so this must run on a
     * thread that has one. The flag is set before the activity check, so it reads true even when
     * no dialog is shown.
     */
    private void showSyncWaitDialog() {
        waitingForSync = true;

        if (dynamicViewHelper.isActivityRunning(context)) {
            mWaitingDialog = ((BaseDialogManager) dynamicViewHelper.getTabActivity(context).getDialogManager()).createWaitDialog();
            mWaitingDialog.getWindow().setBackgroundDrawable(dynamicViewHelper.getTabActivity(context).getResources()
                    .getDrawable(R.drawable.rounded_backgorund_nocolor));
            mWaitingDialog.setTitle("please wait while we get your loan details");
            mWaitingDialog.show();
            // Stop waiting after 8 seconds even if no sync response arrives
            new Handler().postDelayed(new HideSyncDialogRunnable(this), 8000);
        }
    }

    public void dismissSyncWaitDialog() {
        if (dynamicViewHelper.isActivityRunning(context)) {
            // A local copy is checked so the null test, the isShowing test and the dismissal all
            // act on one dialog. Clearing the field afterwards makes a second call do nothing,
            // such as the timeout firing after a response.
            Dialog mWaitingDialog = this.mWaitingDialog;
            if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                this.mWaitingDialog.dismiss();
                this.mWaitingDialog = null;
            }
        }
    }

    /**
     * The first response ends this object's subscription: the dialog is hidden, then the bus is
     * unregistered. Later responses are ignored, so another wait needs a new instance.
     */
    @Subscribe
    public void bulkDataUpdate(BulkDataSyncResponseEvent event) {
        hideSyncWaitDialog();
        eventBus.unregister(this);
    }

    public void hideSyncWaitDialog() {
        waitingForSync = false;
        // Moves the dismissal onto the main thread, whichever thread delivered the event or timer.
        ThreadUtils.runOnUiThread(new DismissSyncDialogRunnable(this));
    }

    public void scheduleBulkSync(boolean showDialog, String syncReason) {

        // A non-empty reason first posts an AppNavigationEvent carrying it; isNotEmpty rejects
        // both null and "", so those skip this step.
        if (StringUtils.isNotEmpty(syncReason)) {
            AppNavigationEvent appNavigationEvent = new AppNavigationEvent("sync_fail_bug", syncReason, "initiate sync", "blb_card", true);
            eventBus.post(appNavigationEvent);
        }
        BulkDataSyncRequestEvent event = new BulkDataSyncRequestEvent();
        event.setCancelPreviousSync(true);
        // The dialog is set up before the request is posted, so a response delivered during the
        // post finds the flag and dialog already in place.
        if (showDialog) {
            showSyncWaitDialog();
        }

        eventBus.post(event);

    }
}
