/*
 * Cancelable wait dialog whose content comes either from a given layout or from a default
 * permission layout. A layout id other than -1 must inflate to a HeaderDialogWrapper. Its
 * createView output becomes the content, and its title resource, when set, names the dialog. With
 * -1, the default layout gets a rounded background and a header drawable chosen from the theme's
 * navBarFontColor.
 */
package com.fenbelix.core.view;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.core.content.ContextCompat;

import com.fenbelix.core.activity.IDialogManager;

import in.rebase.app.R;

public class PermissionDialog extends IDialogManager.WaitDialog {
    public PermissionDialog(Context context, int dialogLayout) {
        super(context);
        setCancelable(true);
        if (dialogLayout != -1) {
            HeaderDialogWrapper wrapper = (HeaderDialogWrapper) getLayoutInflater().inflate(dialogLayout, null);
            setContentView(wrapper.createView(context));
            if (wrapper.titleRes != -1) {
                setName(wrapper.titleRes);
            }
        } else {
            setContentView(R.layout.permission_dialog);
            getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.corner_radius));
            TypedArray style = context.getTheme().obtainStyledAttributes(new int[]{R.attr.navBarFontColor});
            // An unset attribute reads as 0.
            int color = style.getColor(0, 0);
            style.recycle();
            // Any nav-bar font color other than the brand black picks the dark-blue header; the
            // brand black keeps the plain rounded header.
            int headerDrawableId = color != ContextCompat.getColor(context, R.color.olyv_brand_black) ? R.drawable.rounded_backgorund_dialog_header_dark_blue : R.drawable.corner_radius;
            findViewById(R.id.header).setBackgroundResource(headerDrawableId);
        }
    }
}
