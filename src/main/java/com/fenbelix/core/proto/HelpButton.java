/*
 * Button that opens a help dialog when tapped, filled from five values read from its XML
 * attributes. The superclass constructor first installs a ProtoClickListener built from its own
 * attributes. This constructor then replaces it with a listener that builds the dialog through the
 * main activity's dialog manager, so ProtoButton's attribute-driven navigation never runs. The
 * listener reads the fields at click time, so later assignments take effect on the next tap.
 */
package com.fenbelix.core.proto;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.activity.IMainActivity;
import com.fenbelix.core.utils.Utility;
import com.fenbelix.core.view.HelpDialog;

import in.rebase.app.R;

public class HelpButton extends ProtoButton {

    public String title;
    public int titleResId;
    public String message;
    public int labelStyleResId;
    public int buttonStyleResId;

    public HelpButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Indices 0 to 4 are positions in attrIdsFive; absent resource ids default to -1 and
        // absent strings to null.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.attrIdsFive,
                0, 0);

        try {

            title = typedArray.getString(3);
            titleResId = typedArray.getResourceId(0, -1);
            message = typedArray.getString(2);
            labelStyleResId = typedArray.getResourceId(4, -1);
            buttonStyleResId = typedArray.getResourceId(1, -1);

        } finally {
            typedArray.recycle();
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                final Context context = view.getContext();

                IMainActivity mainActivity = Utility.getMainActivity(context);

                HelpDialog dialog = ((BaseDialogManager) mainActivity.getDialogManager()).createHelpDialog();
                dialog.questionView.setText(title);
                dialog.setHelpResource(titleResId);
                dialog.setFooter2(message);
                dialog.setSideImage(dialog.imageViewRight, labelStyleResId);
                dialog.setSideImage(dialog.imageViewBottom, buttonStyleResId);

                // The window and header backgrounds are set before showDialog, so the styling is
                // in place when the dialog appears.
                dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));
                dialog.setBackgroundResource(R.drawable.rounded_backgorund_dialog_header);

                ((BaseDialogManager) mainActivity.getDialogManager()).showDialog(dialog);
            }
        });
    }

    @Override
    public void copyFrom(ProtoButton other) {
        // Base state (text, listener, drawables, background) is copied first. The help fields are
        // copied only when the source is also a HelpButton; otherwise they keep their values.
        super.copyFrom(other);
        if (other instanceof HelpButton) {
            HelpButton btn = (HelpButton) other;
            title = btn.title;
            titleResId = btn.titleResId;
            message = btn.message;
            labelStyleResId = btn.labelStyleResId;
            buttonStyleResId = btn.buttonStyleResId;
        }
    }
}
