/*
 * A form field that wraps a RadioGroup and ties each radio button to a value object by position.
 * Options come from addOption calls or, if none were added, from the entries attribute. That
 * attribute is read in the constructor and turned into buttons in onAttachedToWindow. The values
 * list and the group's children keep the same order, so the index of the checked child is the
 * index of its value. Each change of check hides the error text, calls an optional listener and
 * reports the new value to the recorder.
 */
package com.fenbelix.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;


import in.rebase.app.R;

import java.util.ArrayList;
import java.util.List;

public class CustomRadioGroup extends FrameLayout implements IFormField, RadioGroup.OnCheckedChangeListener{

    public RadioGroup radioGroup;
    public CharSequence[] entries;
    public RadioGroup.OnCheckedChangeListener checkedChangeListener;

    /**
     * values[i] belongs to the i-th child of radioGroup; addOption is the only place that appends
     * to both.
     */
    public List values = new ArrayList();

    public IFormField.Recorder recorder;

    public CustomRadioGroup self;

    public boolean checkFirst;

    public TextView errorView ;



    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.custom_radio_group, this);
        errorView =  findViewById(R.id.error_msg);
        radioGroup = findViewById(R.id.radio_group);

        radioGroup.setOnCheckedChangeListener(this);
        self = this;

        // Index 0 of the styleable is the entries text array and index 1 is checkFirst, which
        // defaults to true. The TypedArray is recycled in finally even if reading fails.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.attrIdsPair,0, 0);
        try {
            entries = a.getTextArray(0);
            checkFirst = a.getBoolean(1, true);
        } finally {
            a.recycle();
        }
    }

    public void setOrientation(int orientation) {
        radioGroup.setOrientation(orientation);
    }

    /**
     * Adds a radio button showing text; value is what it stands for.
     */
    public void addOption(String text, Object value) {
        values.add(value);
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.radio_button, null);
        RadioButton rdbtn = (RadioButton)view;
        rdbtn.setText(text);
        rdbtn.setTextSize(15);
        rdbtn.setPadding(0, 0, 50, 0);
        radioGroup.addView(rdbtn);
        // Only the first option added is checked automatically, and only when checkFirst is set.
        // Checking it fires onCheckedChanged, and with it the recorder.
        if(values.size() == 1 && checkFirst) {
            rdbtn.setChecked(true);
        }
    }

    /**
     * The checked button's id does not give its position, so the children are scanned for it. With
     * nothing checked no child matches and null is returned.
     */
    public Object getSelected() {
        int id = radioGroup.getCheckedRadioButtonId();
        RadioButton sel = radioGroup.findViewById(id);
        int cnt = radioGroup.getChildCount();
        for(int i = 0; i < cnt; i++) {
            if(radioGroup.getChildAt(i) == sel) {
                return values.get(i);
            }
        }
        return null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // entries hold pairs of value and label
        if(values.size() == 0 && entries != null) {
            // Entries hold value and label pairs: [a, A, b, B] gives options labelled A and B with
            // values a and b. An odd last entry is skipped by the length-1 bound.
            for(int i = 0; i < entries.length-1; i+=2) {
                addOption(entries[i+1].toString(), entries[i]);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        this.setError(null);
        if(checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(group, checkedId);
        }
        if(self.recorder != null) {
            self.recorder.record(self.getFieldName(), null, self.getValue());
        }
    }

    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    /**
     * Null clears any check. A value not found by equals in values leaves the current selection
     * unchanged.
     */
    public void setSelected(Object value) {
        if(value == null) {
            int id = radioGroup.getCheckedRadioButtonId();
            RadioButton sel = radioGroup.findViewById(id);
            if(sel != null) {
                radioGroup.clearCheck();
            }
            return;
        }
        int idx = values.indexOf(value);
        if(idx >= 0) {
            View child = radioGroup.getChildAt(idx);
            RadioButton btn = (RadioButton) child;
            btn.setChecked(true);
        }
    }

    @Override
    public String serializeValue() {
        Object val = getSelected();
        return val == null ? null : val.toString();
    }

    @Override
    public void setRecorder(Recorder recorder) {
        this.recorder = recorder;
    }

    public Object getValue() {
        return getSelected();
    }

    public String getFieldName() {
        // The field name is the resource entry name of this view's id, so the view needs an id
        // defined in resources.
        return self.getResources().getResourceEntryName(self.getId());
    }

    @Override
    public void setError(CharSequence error) {

        if(error == null) {
            errorView.setVisibility(View.GONE);
        } else {
            errorView.setText(error);
            errorView.setVisibility(View.VISIBLE);
        }
    }
}
