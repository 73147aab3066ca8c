package com.brarilix.app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.LithoView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The server's card list becomes Litho components, shown as views. */
@RunWith(RobolectricTestRunner.class)
public class LithoCardsTest {

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void knownCardsAreRenderedInOrderAndUnknownOnesSkipped() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Fresco.initialize(activity);
        ComponentContext c = new ComponentContext(activity);
        String json = "["
                + "{\"component_name\":\"HEADER_CARD\",\"main_title\":\"What helps your score\",\"data\":["
                + "{\"mainText\":{\"text\":\"On-time payments\",\"textSize\":14,\"textColor\":\"#000000\"},"
                + "\"subText\":{\"text\":\"12 of 12 paid\",\"textSize\":12,\"textColor\":\"#666666\"}}]},"
                + "{\"component_name\":\"SOMETHING_NEW\",\"main_title\":\"x\",\"data\":{}},"
                + "{\"component_name\":\"TEXT\",\"main_title\":\"tip\",\"data\":{\"text\":\"Pay before the due date\","
                + "\"textSize\":12,\"textColor\":\"#333333\"}}]";

        List<Component> cards = new LithoDataParser().parse(json, activity, c);

        assertEquals(2, cards.size());
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        for (Component card : cards) {
            page.addView(LithoView.create(activity, card));
        }
        activity.setContentView(page);
        List<String> shown = new ArrayList<>();
        texts(page, shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("What helps your score", "On-time payments", "12 of 12 paid", "Pay before the due date")));
        assertTrue(shown.toString(), shown.indexOf("On-time payments") < shown.indexOf("Pay before the due date"));
    }
}
