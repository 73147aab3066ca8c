/*
 * Declares the header dialog factory and holds the stock GenericDialog subclasses that
 * BaseDialogManager builds. Each subclass sets its own layout in the constructor and turns off
 * cancelling, so the back key does not close it and callers dismiss it through the dialog manager.
 */
package com.fenbelix.core.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.fenbelix.core.fragment.GenericDialog;
import com.fenbelix.core.view.HeaderDialog;

import in.rebase.app.R;

public interface IDialogManager {

    public HeaderDialog createHeaderDialog(int themeResId);

    public static class LoginDialog2 extends GenericDialog {

        public LoginDialog2(Context context) {
            super(context);
            this.setContentView(R.layout.dialog_wait_2);
            this.setCancelable(false);
        }

        public void hideProgressBar(){
            // Hides the progress bar in the dialog_wait_2 layout, leaving only the messages.
            this.findViewById(R.id.login_progress_bar2).setVisibility(View.GONE);
        }

        public void setPrimaryMessageColor(String color){
            // Accepts any string Color.parseColor understands, such as "#FF0000"; anything else
            // throws IllegalArgumentException.
            this.setTextColor(R.id.primary_message, Color.parseColor(color));
        }
    }

    public static class WaitDialog extends GenericDialog {

        public WaitDialog(Context context) {
            super(context);
            this.setContentView(R.layout.dialog_wait);
            this.setCancelable(false);
        }

        /**
         * Null arguments leave the current text in place, so either part can be updated on its
         * own.
         */
        public  void set(String title, String message){
            if(title!=null){
                setText(com.razorpay.R.id.title, title);
            }
            if(message!=null){
                setText(com.razorpay.R.id.message, message);
            }
        }

        public void setMessage(int id, Object... args){
            setText(com.razorpay.R.id.message, id, args);
        }

        @Override
        public void setTitle(int id){
            setText(com.razorpay.R.id.title, id, new Object[0]);
            // The name is what BaseDialogManager.showDialog compares to refuse a duplicate on top
            // of the stack; the message setters leave it unchanged.
            setName(id);
        }

        public void setMessage(String message){
            setText(com.razorpay.R.id.message, message);
        }

        public void setTitle(String title) {
            setText(com.razorpay.R.id.title, title);
            setName(title);
        }
    }

    public static class WaitDialogNew extends GenericDialog {

        public WaitDialogNew(Context context) {
            super(context);
            this.setContentView(R.layout.dialog_wait_new);
            this.setCancelable(false);
        }
    }

    public static class LoginDialog extends GenericDialog {

        public LoginDialog(Context context) {
            super(context);
            this.setContentView(R.layout.dialog_login);
            this.setCancelable(false);
        }
    }

}
