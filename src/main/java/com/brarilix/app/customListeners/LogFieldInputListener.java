package com.brarilix.app.customListeners;

/**
 * A recorder of a form field's edits; logInput is called when the form is submitted.
 */
public interface LogFieldInputListener {
    void logInput();
}
