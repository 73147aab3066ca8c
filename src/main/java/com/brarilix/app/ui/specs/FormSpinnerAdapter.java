package com.brarilix.app.ui.specs;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner adapter over FormSpinnerData rows: each row shows its main text (bold when marked) and,
 * when there is one, its sub text on a second line.
 */
public class FormSpinnerAdapter extends ArrayAdapter<FormSpinnerData> {
    private final int layoutRes;

    public FormSpinnerAdapter(Context context, List<FormSpinnerData> items) {
        this(context, android.R.layout.simple_spinner_dropdown_item, items);
    }

    public FormSpinnerAdapter(Context context, int layoutRes, List<FormSpinnerData> items) {
        super(context, layoutRes, items);
        this.layoutRes = layoutRes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent);
    }

    private View bind(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
        TextView textView = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.text1);
        FormSpinnerData item = getItem(position);
        if (textView != null && item != null) {
            String text = item.getMainText();
            if (item.getSubText() != null && !item.getSubText().equals(item.getMainText())) {
                text = text + "\n" + item.getSubText();
            }
            textView.setText(text);
            textView.setTypeface(null, item.isMainTextBold() ? Typeface.BOLD : Typeface.NORMAL);
        }
        return view;
    }
}
