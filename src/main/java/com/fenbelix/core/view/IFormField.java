/*
 * Form field contract: a string value, an error message, and a recorder for attribute changes.
 */
package com.fenbelix.core.view;

public interface IFormField {
    String serializeValue();

    void setError(CharSequence charSequence);

    void setRecorder(Recorder recorder);

    interface Recorder {
        void record(String attributeName, Object previousValue, Object value);
    }
}
