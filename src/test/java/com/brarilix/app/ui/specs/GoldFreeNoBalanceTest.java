package com.brarilix.app.ui.specs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarilix.app.ui.specs.gold_rewards.GoldFreeNoBalance;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.GenericDraweeView;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.LithoView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoldFreeNoBalanceTest {

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void goldErrorCardShowsTitleImageAndMessageInAFixedHeightColumn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Fresco.initialize(activity);
        ComponentContext c = new ComponentContext(activity, null, null, null);

        LithoView view = LithoView.create(activity, GoldFreeNoBalance.create(c)
                .title("Sorry!")
                .text("Gold could not be purchased")
                .imageUrl("https://assets.example/gold_convert_coins.png")
                .build());
        activity.setContentView(view);

        List<View> views = new ArrayList<>();
        collect(view, views);
        List<String> texts = new ArrayList<>();
        int images = 0;
        for (View v : views) {
            if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
            if (v instanceof GenericDraweeView) images++;
        }
        assertEquals(List.of("Sorry!", "Gold could not be purchased"), texts);
        assertEquals(1, images);
        float density = activity.getResources().getDisplayMetrics().density;
        View column = view.getChildAt(0);
        assertEquals(Math.round(300 * density), column.getLayoutParams().height);
        assertTrue(column.getPaddingTop() > 0);
    }
}
