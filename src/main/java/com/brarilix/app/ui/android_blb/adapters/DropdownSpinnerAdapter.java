package com.brarilix.app.ui.android_blb.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brarilix.app.ui.android_blb.dataModel.DropdownSpinnerData;

import java.util.ArrayList;

/**
 * Items of a dropdown spinner (for example the FAQ language): each row shows the item's text; the
 * item itself carries where choosing it leads.
 */
public class DropdownSpinnerAdapter extends ArrayAdapter<DropdownSpinnerData> {

    public DropdownSpinnerAdapter(Context context, ArrayList<DropdownSpinnerData> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        TextView textView = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.text1);
        DropdownSpinnerData item = getItem(position);
        if (textView != null && item != null) {
            textView.setText(item.getText());
        }
        return view;
    }
}
