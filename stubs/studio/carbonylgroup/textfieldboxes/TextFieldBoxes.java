// Stand-in for studio.carbonylgroup.textfieldboxes.TextFieldBoxes (TextFieldBoxes library, not
// served): a bordered box holding an ExtendedEditText, with a label above it and an error line
// below it. The box's border takes the highlight colour, or the error colour while an error shows.
package studio.carbonylgroup.textfieldboxes;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextFieldBoxes extends LinearLayout {

    /** Border colour while an error shows. */
    public int errorColor = Color.rgb(0xE5, 0x39, 0x35);
    /** Border colour otherwise. */
    public int highlightColor = Color.GRAY;
    /** The bordered box around the edit text. */
    public View panel;
    public TextView labelView;
    public TextView errorView;
    public ExtendedEditText editText;
    public boolean onError;

    public TextFieldBoxes(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        labelView = new TextView(context);
        labelView.setVisibility(GONE);
        panel = new FrameLayout(context);
        panel.setPadding(2, 2, 2, 2);
        errorView = new TextView(context);
        errorView.setTextColor(errorColor);
        errorView.setVisibility(GONE);
    }

    /**
     * The first ExtendedEditText among the children, searched depth first; null when there is none.
     */
    public ExtendedEditText findEditTextChild() {
        return findEditText(this);
    }

    private static ExtendedEditText findEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ExtendedEditText) {
                return (ExtendedEditText) child;
            }
            if (child instanceof ViewGroup) {
                ExtendedEditText found = findEditText((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Moves the inflated edit text into the box, between the label and the error line.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        editText = findEditTextChild();
        if (editText != null) {
            ((ViewGroup) editText.getParent()).removeView(editText);
            ((ViewGroup) panel).addView(editText);
        }
        addView(labelView);
        addView(panel);
        addView(errorView);
        updateBorder();
    }

    public ExtendedEditText getEditText() {
        return editText;
    }

    public void setLabelText(String label) {
        labelView.setText(label);
        labelView.setVisibility(label == null || label.isEmpty() ? GONE : VISIBLE);
    }

    public void setError(String errorText, boolean giveFocus) {
        onError = true;
        errorView.setText(errorText);
        errorView.setVisibility(VISIBLE);
        if (giveFocus && editText != null) {
            editText.requestFocus();
        }
        updateBorder();
    }

    public void removeError() {
        onError = false;
        errorView.setText(null);
        errorView.setVisibility(GONE);
        updateBorder();
    }

    public CharSequence getErrorText() {
        return onError ? errorView.getText() : null;
    }

    public void setHighlightColor(int color) {
        highlightColor = color;
        updateBorder();
    }

    /**
     * Paints the box's border in the error or the highlight colour.
     */
    public void updateBorder() {
        panel.setBackgroundColor(onError ? errorColor : highlightColor);
        if (editText != null) {
            editText.setBackgroundColor(Color.WHITE);
        }
    }
}
