package com.brarilix.app.ui.specs;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import in.rebase.app.R;

/**
 * View pieces the Litho form fields mount: a vertical holder and the field's heading.
 */
final class FormFieldViews {

    private FormFieldViews() {
    }

    static LinearLayout holder(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    /** Adds the heading above the field, when there is one. */
    static void heading(LinearLayout holder, String heading) {
        if (heading == null || heading.trim().isEmpty()) {
            return;
        }
        TextView textView = new TextView(holder.getContext());
        textView.setText(heading);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setTextColor(Color.parseColor("#60738A"));
        textView.setTypeface(ResourcesCompat.getFont(holder.getContext(), R.font.notosans_regular));
        holder.addView(textView);
    }
}
