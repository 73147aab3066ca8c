package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.ReminderDateChangeData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.FormListener;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Picks the day of the month a reminder falls on: the arrows step the day between minDate and
 * maxDate, starting at startingDate. The day is the form value under the component's id.
 */
public class ReminderDateChangeComponentBuilder extends BaseComponentBuilder {

    private int date;
    private View root;

    @Override
    public View buildView(Context context, String pageKey, JSONObject component, DynamicViewHelper dynamicViewHelper) {
        ReminderDateChangeData data = SerializerUtility.fromJson(component.toString(), ReminderDateChangeData.class);
        int min = Math.max(1, data.getMinDate());
        int max = data.getMaxDate() >= min ? data.getMaxDate() : 28;
        date = Math.min(Math.max(data.getStartingDate(), min), max);

        LinearLayout layout = new LinearLayout(context);
        root = layout;
        dynamicViewHelper.setViewDataValues(context, layout, data);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);

        int arrowSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
        ImageView left = new ImageView(context);
        ImageView right = new ImageView(context);
        left.setLayoutParams(new LinearLayout.LayoutParams(arrowSize, arrowSize));
        right.setLayoutParams(new LinearLayout.LayoutParams(arrowSize, arrowSize));
        dynamicViewHelper.loadImages(context, data.getLeftArrowImagSrc(), left);
        dynamicViewHelper.loadImages(context, data.getRightArrowImageSrc(), right);

        TextView dateView = new TextView(context);
        dateView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        dateView.setGravity(Gravity.CENTER);
        dateView.setText(String.valueOf(date));

        left.setOnClickListener(v -> {
            if (date > min) {
                date--;
                dateView.setText(String.valueOf(date));
            }
            left.setAlpha(date > min ? 1f : 0.4f);
            right.setAlpha(1f);
        });
        right.setOnClickListener(v -> {
            if (date < max) {
                date++;
                dateView.setText(String.valueOf(date));
            }
            right.setAlpha(date < max ? 1f : 0.4f);
            left.setAlpha(1f);
        });
        left.setAlpha(date > min ? 1f : 0.4f);
        right.setAlpha(date < max ? 1f : 0.4f);

        layout.addView(left);
        layout.addView(dateView);
        layout.addView(right);
        if (data.getId() != null && DynamicViewFragment.formListeners != null) {
            DynamicViewFragment.formListeners.add(new FormListener(this, data.getId(), new ArrayList<>()));
        }
        return layout;
    }

    @Override
    public String getFormValue() {
        return String.valueOf(date);
    }

    @Override
    public boolean isFormListenerAllowed() {
        return root.isShown();
    }
}
