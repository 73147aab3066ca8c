/*
 * FrameLayout form field implementing IFormField, with checkbox-style setters.
 * CustomCheckBoxValidationAdapter is registered so Saripaar's Checked rule applies to it.
 */
package com.fenbelix.core.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Objects;

public class CustomCheckBox extends FrameLayout implements IFormField {
    @Override
    public void addView(View child, ViewGroup.LayoutParams params)
    {
      // Adds the child with its layout params unchanged, exactly as FrameLayout would.
      super.addView(child,params);
    }

    public String getFieldName()
    {
        throw null;
    }

    public Object getValue()
    {
        throw null;
    }

    public void setChecked(boolean checked) {
        throw null;
    }

    /**
     * Always returns null, so callers must not dereference the result.
     */
    public TextView getmMessage()
    {
        return null;
    }

    /**
     * Always returns null, so callers must null-check it as well.
     */
    public TextView getmErrorView()
    {
        return null;
    }

    public void setError(CharSequence error)
    {
        // A null error fails here with NullPointerException.
        Objects.requireNonNull(error);
        throw null;
    }


    /**
     * The listener is ignored. No checked-change callback is attached.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
    }

    @Override
    public void setClickable(boolean clickable)
    {
        throw null;
    }




    @Override
    public String serializeValue()
    {
        throw null;
    }


    /**
     * The recorder is ignored, so nothing is recorded for this field.
     */
    @Override
    public void setRecorder(IFormField.Recorder recorder)
    {
    }

    protected CustomCheckBox() {
        super(null);
    }
}
