package com.brarilix.app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.litho.ComponentContext;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A form described in JSON becomes its fields, each with a title and a listener holding its value. */
@RunWith(RobolectricTestRunner.class)
public class LithoFormTest {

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
    public void fieldsGetTitlesListenersAndLocalizedOptions() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.SmartCoinTheme);
        LinearLayout container = new LinearLayout(activity);
        activity.setContentView(container);
        // The parser sizes its lists by the container's measured width, as on a laid-out page.
        shadowOf(Looper.getMainLooper()).idle();
        String form = "["
                + "{\"type\":\"TextView\",\"data\":{\"text\":\"Tell us about your work\"}},"
                + "{\"type\":\"TextBox\",\"data\":{\"title\":\"employer\",\"labelText\":\"Employer||Arbeitgeber\","
                + "\"defaultValue\":\"Acme\",\"inputType\":1}},"
                + "{\"type\":\"ButtonGroup\",\"data\":{\"title\":\"pay_cycle\",\"heading\":\"Paid\","
                + "\"list\":\"Daily||Täglich,Weekly||Wöchentlich\",\"defaultValue\":\"weekly\"}}]";

        LithoFormDataParser parser = new LithoFormDataParser();
        View view = parser.getView(form, new ComponentContext(activity), container, null);

        assertEquals(List.of("employer", "pay_cycle"), parser.getTitles());
        assertEquals("Acme", parser.getListeners().get(0).getOutput());
        // Shown localized, answered with the original option.
        assertEquals("Weekly", parser.getListeners().get(1).getOutput());
        container.addView(view);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        texts(view, shown);
        assertTrue(shown.toString(), shown.contains("Tell us about your work"));
        assertTrue(shown.toString(), shown.contains("Wöchentlich"));
    }

    private static CheckBox checkBox(View view) {
        if (view instanceof CheckBox) {
            return (CheckBox) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CheckBox found = checkBox(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aCheckBoxWithAnUntranslatedLabelIsBuiltAndAnswersAsTicked() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.SmartCoinTheme);
        LinearLayout container = new LinearLayout(activity);
        activity.setContentView(container);
        shadowOf(Looper.getMainLooper()).idle();
        String form = "[{\"type\":\"CheckBox\",\"data\":{\"title\":\"consent\",\"text\":\"I agree to the terms||\"}}]";

        LithoFormDataParser parser = new LithoFormDataParser();
        View view = parser.getView(form, new ComponentContext(activity), container, null);
        container.addView(view);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("false", parser.getListeners().get(0).getOutput());
        checkBox(view).performClick();
        assertEquals("true", parser.getListeners().get(0).getOutput());
    }
}
