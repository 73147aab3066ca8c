package com.fenbelix.core.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormFieldTest {

    @Test
    public void seekbarStepsThroughItsRangeAndRecordsEachValue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.seekMin, "1000")
                .addAttribute(R.attr.seekMax, "5000")
                .addAttribute(R.attr.seekStep, "500")
                .build();
        CustomSeekbar seekbar = new CustomSeekbar(activity, attrs);
        seekbar.setId(R.id.seek_bar);
        List<String> recorded = new ArrayList<>();
        seekbar.setRecorder((name, previous, value) -> recorded.add(name + "=" + value));

        seekbar.setValue(3000);

        assertEquals(3000, seekbar.getVal());
        assertEquals(8, seekbar.seekBar.getMax());
        assertEquals("[seek_bar=3000]", recorded.toString());
    }

    @Test
    public void aSavedSelectionIsReportedAtItsPlaceInTheList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomSpinner spinner = new CustomSpinner(activity, null);
        spinner.setItems(Arrays.asList("Shop Owner", "Student"), null);
        List<Integer> positions = new ArrayList<>();
        spinner.selectionChangeListener = (item, position) -> positions.add(position);

        spinner.setSelectedItem(new String("Student"));

        assertEquals("[1]", positions.toString());
    }
}
