/*
 * A form field showing a SeekBar with a formatted text of its current value, working in one of two
 * modes. In numeric mode, progress maps to minValue + step * progress. Optional min and max texts
 * add one extra step at each end, labelled by those texts. After setValues, progress instead
 * indexes a sorted list of objects, each covering scale units of progress. onProgressChanged alone
 * updates the text, calls the change listener and reports to the recorder, and lastProgress keeps
 * it from repeating that work for the same position.
 */
package com.fenbelix.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;


import in.rebase.app.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CustomSeekbar extends LinearLayout implements IFormField, SeekBar.OnSeekBarChangeListener {

    public TextView currentValueView;

    public TextView titleView;

    public SeekBar seekBar;

    public String textFormat;

    public int minValue;

    public int step;
    public List values;

    public int scale;

    public Recorder recorder;

    public CustomSeekbar self;

    public OnChangeListener changeListener;

    public CustomSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.seekbar, this);
        seekBar = findViewById(R.id.seek_bar);
        currentValueView = findViewById(R.id.curr_val);
        seekBar.setOnSeekBarChangeListener(this);
        self = this;
        step = 1;
        textFormat = null;
        minText = null;
        maxText = null;
        // minRaw and maxRaw stay 0 unless the matching text attribute is present.
        minRaw = maxRaw = 0;
        lastProgress = -1;
        scale = 1;
        // Index 0 is textFormat, 1 the max, 2 maxText, 3 the min, 4 minText, 5 step, 6 the title
        // and 7 the default value.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.attrIdsFirstGroup,0, 0);

        try {
            int step = a.getInt(5, 1);
            textFormat = a.getString(0);
            minText     = a.getString(4);
            maxText     = a.getString(2);

            // with a min/max text the range grows by one step for that label
            int minValue = a.getInt(3, 0);
            if(minText != null) {
                // Example: min 10 and step 5 with a minText give minValue and minRaw 5, so
                // progress 0 shows minText.
                minValue -= step;
                minRaw = minValue;
            }
            int maxValue = a.getInt(1, 100);

            if(maxText != null) {
                maxValue += step;
                maxRaw = maxValue;
            }
            if(minValue > maxValue) {
                throw  new IllegalArgumentException("maxValue should be greater than minValue");
            }
            this.step = step;

            this.minValue = minValue;
            // Example: min 0, max 100 and step 10 with both texts give minValue -10 and maxValue
            // 110, so the bar's max progress is 12.
            int max = (maxValue - minValue) /step;
            seekBar.setMax(max);
            // Without a default the value is the adjusted minValue, which is progress 0.
            int def = a.getInt(7, minValue);
            setValue(def);
            titleView = findViewById(com.razorpay.R.id.title);
            String title = a.getString(6);
            if(title != null) {
                titleView.setText(title);
            }

        } finally {
            a.recycle();
        }
    }

    public int minRaw;
    public int maxRaw;
    public String minText;
    public String maxText;

    public int lastProgress;
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if(this.lastProgress == progress) {
            return;
        }
        // In list mode a move is skipped when the new progress maps to the same object by
        // reference as the last one. Because of the lastProgress > 0 test, a move away from
        // progress 0 always goes through.
        if((lastProgress > 0) && values != null && !values.isEmpty() && getValueAt(lastProgress) == getValueAt(progress)) {
            return;
        }
        this.lastProgress = progress;
        setValueFromProgress(progress);
        if(changeListener != null) {
            changeListener.onChange(this);
        }
        if(recorder != null) {
            recorder.record(getFieldName(), null, self.getVal());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public void setOnChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    private void setValueFromProgress(int progress) {
        String val;
        if(values == null || values.isEmpty()) {
            int value = step * progress + minValue;
            if(value == minRaw && minText != null) {
                // The {} in minText is filled with minRaw + step, the configured minimum: with
                // minRaw 5 and step 5 it shows 10. maxText likewise shows the configured maximum.
                val = minText.replace("{}", "" + (minRaw + step));
            } else if(value == maxRaw && maxText != null) {
                val = maxText.replace("{}", "" + (maxRaw - step));
            } else {
                // With no textFormat the numeric text is empty.
                val = textFormat == null ? "" : textFormat.replace("{}", "" + value);
            }
        }
        else {
            Object item = getValueAt(progress);
            // List mode needs a textFormat, whose {} is replaced by the item's toString.
            val = textFormat.replace("{}", item.toString());
        }
        currentValueView.setText(val);
    }

    public void setTitle(int text) {
        this.titleView.setText(text);
    }

    public Object getValueAt(int progress) {
        // each value covers scale progress units; round to the nearest one
        progress = (progress + scale/2)/scale;
        if(progress >= values.size()) {
            progress = values.size()-1;
        }
        return values.get(progress);
    }

    public void setObjectIndex(int index) {
        this.seekBar.setProgress(index * scale);
        setValueFromProgress(this.seekBar.getProgress());
    }

    public void setValues(Collection values) {
        this.values = new ArrayList(values.size());
        this.values.addAll(values);
        // Items are shown in their natural sort order, not the order given, so they must be
        // mutually Comparable.
        Collections.sort(this.values);
        step = 1;
        minValue = 0;
        // Example: 4 values give scale 20 and a max progress of 60.
        scale = 80 / this.values.size();
        this.seekBar.setMax((values.size()-1) * scale);
        if(this.values.size() == 1) {
            this.seekBar.setVisibility(GONE);
            // With one value there is nothing to slide, so the bar is hidden and the title is
            // enlarged.
            this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.titleView.getResources().getDimension(R.dimen.text_large));
        }
    }

    public TextView getCurrentTextView() {
        return currentValueView;
    }

    public TextView getTitle() {
        return titleView;
    }

    public int getVal() {
        // In numeric mode the end positions give minRaw or maxRaw, the values one step beyond the
        // configured range.
        return minValue + step * seekBar.getProgress();
    }

    public Object getObjectValue() {
        return getValueAt(seekBar.getProgress());
    }

    public void setValue(int value) {
        // Integer division truncates: with min 0 and step 10, a value of 25 gives progress 2.
        int progress = (value - minValue)/step;
        if(progress != seekBar.getProgress()) {
            seekBar.setProgress(progress);
        } else {
            // Setting an unchanged progress fires no SeekBar callback, so the handler is called
            // directly. This is how the first text appears when the default maps to progress 0,
            // since lastProgress starts at -1.
            onProgressChanged(seekBar, progress, false);
        }
    }

    @Override
    public String serializeValue() {
        // This field has no serialized form; callers must read getVal, getObjectValue or getValue
        // instead.
        throw new UnsupportedOperationException("serializedValue() not supported");
    }

    @Override
    public void setRecorder(Recorder recorder) {
        this.recorder = recorder;
    }

    public Object getValue() {
        // Returns the raw progress as text, not the mapped value; before any progress is handled
        // it is "-1".
        return String.valueOf(lastProgress);
    }

    public String getFieldName() {
        return self.getResources().getResourceEntryName(self.getId());
    }

    @Override
    public void setError(CharSequence text) {
        throw new UnsupportedOperationException("setError() not supported");
    }

    public interface OnChangeListener {
        public void onChange(CustomSeekbar v);
    }
}
