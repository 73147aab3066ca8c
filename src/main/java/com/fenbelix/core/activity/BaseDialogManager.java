/*
 * Tracks the dialogs and dialog fragments shown through it on one stack, and creates the app's
 * stock dialogs against the owning activity. Before most reads and removals, dismissStaleDialogs
 * pops entries from the top that are no longer on screen, so the top is either empty or a visible
 * dialog. showDialog and showDialogSubFragment show first and push afterwards, while dismissDialog
 * and dismissTopDialog remove entries and dismiss them. The activity must also be a Context, since
 * every factory casts it.
 */
package com.fenbelix.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.fenbelix.core.fragment.DialogSubFragment;
import com.fenbelix.core.fragment.GenericDialog;
import com.fenbelix.core.view.HeaderDialog;
import com.fenbelix.core.view.HelpDialog;

import java.util.Stack;

public class BaseDialogManager implements IDialogManager {

    public IMainActivity activity;
    /**
     * Raw stack holding DialogSubFragment and Dialog objects, newest on top; an entry of any other
     * type is popped by the next stale sweep once it reaches the top.
     */
    public Stack dialogStack = new Stack();

    public BaseDialogManager(IMainActivity activity){
        this.activity = activity;
    }

    @Override
    public HeaderDialog createHeaderDialog(int themeResId) {
        return new HeaderDialog((Context) activity, themeResId);
    }

    public HeaderDialog createDefaultHeaderDialog(){
        return new HeaderDialog((Context) activity);
    }

    public HelpDialog createHelpDialog(){
        return new HelpDialog((Context)activity);
    }

    public LoginDialog2 createLoginDialog2(){
        return new LoginDialog2((Context)activity);
    }

    public WaitDialog createWaitDialog(){
        return new WaitDialog((Context)activity);
    }

    /**
     * Stops at the first visible fragment or showing dialog, so hidden entries beneath it stay
     * until the ones above them are gone.
     */
    public final void dismissStaleDialogs(){
        while (dialogStack.size() > 0){
            Object top = dialogStack.peek();

            if(top instanceof DialogSubFragment){
                DialogSubFragment dialogSubFragment = (DialogSubFragment) top;
                if(dialogSubFragment.isVisible()) break;
            } else if(top instanceof Dialog) {
                Dialog dialog = (Dialog) top;
                if(dialog.isShowing()) break;
            }
            dialogStack.pop();
        }
    }

    public void dismissDialog(Object dialog) {
        dismissStaleDialogs();

        if(dialog == null){
            return;
        }

        // Removes only the first matching entry, and the dismiss below is skipped if the dialog is
        // already off screen.
        dialogStack.remove(dialog);

        if(dialog instanceof DialogSubFragment){
            DialogSubFragment dialogSubFragment = (DialogSubFragment) dialog;
            if(dialogSubFragment.isVisible()) dialogSubFragment.dismiss();
        } else if(dialog instanceof Dialog) {
            Dialog normalDialog = (Dialog) dialog;
            if(normalDialog.isShowing()) normalDialog.dismiss();
        }
    }

    public void dismissTopDialog() {
        dismissStaleDialogs();
        if(hasDialogs()) {
            // After the sweep the top is known to be on screen, so it is dismissed without a
            // visibility check.
            Object top = dialogStack.pop();

            if (top instanceof DialogSubFragment) {
                DialogSubFragment dialogSubFragment = (DialogSubFragment) top;
                dialogSubFragment.dismiss();
            } else if (top instanceof Dialog) {
                Dialog normalDialog = (Dialog) top;
                normalDialog.dismiss();
            }
        }
    }

    public DialogSubFragment createDialogSubFragment(int layout, Bundle args) {
        DialogSubFragment dialogSubFragment = new DialogSubFragment();
        dialogSubFragment.setArguments(args != null ? args : new Bundle());
        dialogSubFragment.setLayoutResId(layout);
        return dialogSubFragment;
    }

    public DialogSubFragment showDialogSubFragment(int layout, Bundle args) {
        DialogSubFragment dialogSubFragment = createDialogSubFragment(layout, args);
        // Hosted by the child fragment manager of the current sub fragment, so a current sub
        // fragment must exist when this is called.
        dialogSubFragment.show(activity.getSubFragmentManager().getCurrentSubFragment().getChildFragmentManager(), "child_dialog");
        dialogStack.push(dialogSubFragment);
        return dialogSubFragment;
    }

    public boolean hasDialogs() {
        dismissStaleDialogs();
        return dialogStack.size() > 0;
    }

    public <T extends GenericDialog> T showDialog(T dialog) {
        Object last = peekDialog();
        if(last instanceof GenericDialog){
            String prevName = ((GenericDialog)last).getName();
            // A new dialog whose name matches the top one ignoring case, such as "Wait" over
            // "wait", is not shown and null is returned.
            if(dialog.getName().equalsIgnoreCase(prevName)){
                return null;
            }
        }
        dialog.show();
        // Sweeping before the push places the new dialog directly over the topmost on-screen
        // entry.
        dismissStaleDialogs();
        dialogStack.push(dialog);
        return dialog;
    }

    public Object peekDialog() {
        if(hasDialogs()){
            return dialogStack.peek();
        }
        return null;
    }
}
