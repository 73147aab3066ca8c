/*
 * Collects the values that form fields record and passes them on one attribute at a time. The
 * constructor uses reflection to register this object as a form fragment's log listener, and
 * recordFieldInput gives each field a recorder that appends each new value to encodedString under
 * the current attribute. When the attribute changes, or logInput or logFormSubmitEvent is called,
 * the collected string goes into a one-entry map and is serialized to JSON when a bus is set. Then
 * both buffers are cleared.
 */
package com.brarilix.app.events;

import com.brarilix.app.customListeners.LogFieldInputListener;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.fragment.GenericFormFragment;
import com.fenbelix.core.view.IFormField;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class CustomFieldInputEvent extends RecordFieldInputEvent<IFormField> implements LogFieldInputListener {
    private Map<String, String> map = new HashMap<>();
    public Class fragment;
    public EventBus mEventBus;
    public boolean success = false;
    /**
     * Written before every value. Each value is stored as this prefix, then its length padded to
     * three digits, then the value itself.
     */
    private final String ENCODING_START = "000";
    public String encodedString = new String();
    public String previousAttribute = new String();


    public CustomFieldInputEvent(EventBus eventBus, Object aInstanceObject) {
        mEventBus = eventBus;
        fragment = GenericFormFragment.class;
        GenericFormFragment.class.getMethods();
        Method logFieldInputListener = null;
        try {
            // Looked up with getDeclaredMethod on GenericFormFragment; if the method is absent,
            // the stack trace is printed and no listener is registered.
            logFieldInputListener = fragment.getDeclaredMethod("setLogFieldInputListener", LogFieldInputListener.class);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (logFieldInputListener != null) {
            try {
                // aInstanceObject must be a GenericFormFragment; otherwise invoke throws
                // IllegalArgumentException, which these catches do not handle.
                logFieldInputListener.invoke(aInstanceObject, this);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void logFormSubmitEvent() {
        if (map == null) {
            map = new HashMap<>();
        }
        // Flushes only when both a value and an attribute have been recorded.
        if(encodedString!=null && encodedString.length()>0 && previousAttribute.length()>0){
            map.put(previousAttribute, encodedString);

            if (map != null) {
                success = true;
                if (mEventBus != null) {
                    SerializerUtility.toJson(map);
                }
                success = false;
                // The map is dropped after each flush, so each flush carries one attribute and the
                // next builds a new map.
                map = null;
            }
        }

        // Both buffers are cleared on every call, even when nothing was flushed; the recorder
        // turns the nulls back into empty strings.
        previousAttribute = null;
        encodedString = null;
    }

    @Override
    public void logInput() {
        logFormSubmitEvent();
    }

    @Override
    public void recordFieldInput(IFormField field) {

        field.setRecorder(new IFormField.Recorder() {
            @Override
            public void record(String attributeName, Object previousValue, Object value) {
                if (encodedString == null) {
                    encodedString = new String();
                }
                if (previousAttribute == null) {
                    previousAttribute = new String();
                }
                try {
                    if(attributeName.length()<=0){
                        return;
                    }
                    // A new attribute flushes the input collected for the previous one.
                    if (previousAttribute.length() > 0 && !previousAttribute.equals(attributeName)) {
                        logFormSubmitEvent();
                    }
                    if (encodedString != null) {
                        // Example: recording "abc" then "hi" for one attribute gives
                        // 000003abc000002hi. A value of 1000 or more characters prints a
                        // four-digit length.
                        encodedString = encodedString + ENCODING_START + String.format("%03d", value.toString().length()) + value.toString();
                    } else {
                        encodedString = ENCODING_START + String.format("%03d", value.toString().length()) + value.toString();
                    }
                    previousAttribute = attributeName;
                } catch (Exception e) {
                    // A null value or attribute name throws, and that input is dropped without
                    // notice.
                    return;
                }
            }
        });
    }
}
