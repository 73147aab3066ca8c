package com.brarilix.app.ui.android_blb.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brarilix.app.ui.specs.FormSpinnerData;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a searchable form spinner: the main text, bold for heading rows, with the sub text on a
 * second line. The hint constructor makes an adapter of the hint rows alone. Filtering
 * (the search box) matches the main text.
 */
public class CustomFormSpinnerAdapter extends ArrayAdapter<FormSpinnerData> {

    private final int layoutRes;

    public CustomFormSpinnerAdapter(Context context, List<FormSpinnerData> items) {
        super(context, android.R.layout.simple_list_item_1, new ArrayList<>(items));
        this.layoutRes = android.R.layout.simple_list_item_1;
    }

    public CustomFormSpinnerAdapter(Context context, int layoutRes, List<FormSpinnerData> hintRows) {
        super(context, layoutRes, new ArrayList<>(hintRows));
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
            if (item.getSubText() != null && !item.getSubText().isEmpty() && !item.getSubText().equals(text)) {
                text = text + "\n" + item.getSubText();
            }
            textView.setText(text);
            textView.setTypeface(null, item.isMainTextBold() ? Typeface.BOLD : Typeface.NORMAL);
        }
        return view;
    }
}
