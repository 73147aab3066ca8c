package com.brarilix.app.ui.android_blb.adapters;

import android.content.Context;

import com.brarilix.app.ui.specs.FormSpinnerAdapter;
import com.brarilix.app.ui.specs.FormSpinnerData;

import java.util.List;

/**
 * Rows of a searchable form spinner, laid out as plain list items unless a layout is given (the
 * hint constructor makes an adapter of the hint rows alone).
 */
public class CustomFormSpinnerAdapter extends FormSpinnerAdapter {

    public CustomFormSpinnerAdapter(Context context, List<FormSpinnerData> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    public CustomFormSpinnerAdapter(Context context, int layoutRes, List<FormSpinnerData> hintRows) {
        super(context, layoutRes, hintRows);
    }
}
