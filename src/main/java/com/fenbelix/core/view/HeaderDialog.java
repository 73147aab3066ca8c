/*
 * Dialog with a header, a message and up to two buttons, built on the wait dialog base. Its
 * content comes either from the default header layout, with buttons, icon, footer and divider
 * hidden, or from a layout whose root is a HeaderDialogWrapper that builds the view itself. The
 * other methods reach the header, button, icon and content views by their ids in whichever layout
 * was set.
 */
package com.fenbelix.core.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.fenbelix.core.activity.IDialogManager;
import com.fenbelix.core.proto.ProtoButton;

import in.rebase.app.R;

public class HeaderDialog extends IDialogManager.WaitDialog {
    public HeaderDialog(Context context) {
        this(context, -1);
    }

    /**
     * -1 selects the default layout. Any other id must inflate to a HeaderDialogWrapper or the
     * cast throws ClassCastException; the wrapper's title resource, when set, becomes the dialog
     * name.
     */
    public HeaderDialog(Context context, int layoutId) {
        super(context);
        setCancelable(true);
        if (layoutId != -1) {
            HeaderDialogWrapper wrapper = (HeaderDialogWrapper) getLayoutInflater().inflate(layoutId, null);
            setContentView(wrapper.createView(context));
            if (wrapper.titleRes != -1) {
                setName(wrapper.titleRes);
            }
        } else {
            setContentView(R.layout.dialog_header);
            hide(R.id.positive_button);
            hide(R.id.negative_button);
            hide(com.razorpay.R.id.icon);
            hide(R.id.buttons_divider);
            hide(R.id.footer_message);
        }
    }

    /**
     * Restyles the negative button with the raised-button text colour, background and font, and
     * the cast fails unless it is a ProtoButton. The first layout params are replaced at once by
     * ones with a 45-pixel left margin, since setMargins takes pixels.
     */
    public void changeNegativeButtonStyle() {
        Button notCorrect = (ProtoButton) findViewById(R.id.negative_button);
        notCorrect.setTextColor(ContextCompat.getColor(getContext(), R.color.raised_button_text));
        notCorrect.setBackground(getContext().getResources().getDrawable(R.drawable.raised_button));

        notCorrect.setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins));
        notCorrect.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(45,0,0,0);

        notCorrect.setLayoutParams(layoutParams);
    }

    /**
     * Title and message go to the base dialog, and setName also applies the title. A null
     * buttonText leaves the positive button's current text.
     */
    public void set(String title, String message, String buttonText) {
        super.set(title, message);
        setName(title);
        if (buttonText != null) {
            setText(R.id.positive_button, buttonText);
        }
    }

    /**
     * Also shows the buttons divider, which the default constructor hides along with the footer.
     */
    public void setFooter(int stringId) {
        setText(R.id.footer_message, stringId);
        show(R.id.buttons_divider);
    }

    public void setPositiveButtonOnClickListener(View.OnClickListener listener) {
        setOnClickListener(R.id.positive_button, listener);
    }

    public void setNegativeButtonOnClickListener(View.OnClickListener listener) {
        setOnClickListener(R.id.negative_button, listener);
    }

    public ProtoButton getProtoButton() {
        return findViewById(R.id.positive_button);
    }

    public void setPositiveButtonText(int textId, Object... args) {
        setText(R.id.positive_button, textId, args);
    }

    public void setNegativeButtonText(int textId, Object... args) {
        setText(R.id.negative_button, textId, args);
    }

    public void hideNegativeButton() {
        hide(R.id.negative_button);
    }

    public void hidePositiveButton() {
        hide(R.id.positive_button);
    }

    public void setIcon(int icon) {
        setImage(com.razorpay.R.id.icon, icon);
    }

    public void setPositiveButtonIcon(int icon) {
        ((ProtoButton) findViewById(R.id.positive_button))
                .setLeftDrawable(icon);
    }

    /**
     * resId names a colour resource, not a colour value; -1 leaves the header as it is.
     */
    public void setColor(int resId) {
        if (resId != -1) {
            int color = ContextCompat.getColor(getContext(), resId);
            findViewById(R.id.header).setBackgroundColor(color);
        }
    }

    public void setBackgroundResource(int resId) {
        findViewById(R.id.header).setBackgroundResource(resId);
    }

    public void setBackground(Drawable drawable) {
        findViewById(R.id.header).setBackground(drawable);
    }

    /**
     * Replaces everything in the inner content area with this one view, including any content a
     * wrapper moved there.
     */
    public void addAnotherView(View view) {
        LinearLayout layout = (LinearLayout) findViewById(R.id.inner_content);
        layout.removeAllViews();
        layout.addView(view);
    }
}
