package com.brarilix.app.events;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.brarilix.app.ui.fragment.AddReferenceFragment;
import com.squareup.otto.ThreadEnforcer;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A form field's edits are kept as position/length chunks, closed by its final text on submit. */
@RunWith(RobolectricTestRunner.class)
public class FieldEditHistoryTest {

    @Test
    public void typingADeletionAndARetypeAreRecordedThenClosedOnSubmit() throws Exception {
        // As at the app's start, no field was edited last: a form of an earlier test may have left one in the shared state.
        Field lastEdited = TextViewFieldInputEvent.class.getDeclaredField("previousAttribute");
        lastEdited.setAccessible(true);
        ((String[]) lastEdited.get(null))[0] = null;
        AddReferenceFragment form = new AddReferenceFragment();
        // As GenericFormFragment.callRecordInputFieldEvent attaches it to each text field of the form.
        TextViewFieldInputEvent recorder = new TextViewFieldInputEvent(new EventBus(ThreadEnforcer.ANY), form);
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setTag("employer");
        recorder.recordFieldInput(field);

        field.append("a");
        field.append("b");
        field.getText().delete(1, 2);
        field.append("c");
        form.callLogFormSubmitEvent();

        // "ab" typed at 0, one character deleted at 1, "c" typed at 1; then the field's text before
        // (empty) leads and its final text "ac" closes the record.
        assertEquals("000002ab001001-001001c", recorder.encodedValuesMap.get("employer").substring(6));
        assertEquals("000000000002ab001001-001001c000002ac", recorder.encodedString[0]);
    }
}
