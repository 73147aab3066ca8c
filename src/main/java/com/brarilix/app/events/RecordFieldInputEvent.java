package com.brarilix.app.events;

/**
 * Performs tasks needed when input of type [T] is received from the user.
 */
public abstract class RecordFieldInputEvent<T> {

    public abstract void logFormSubmitEvent();

    /**
     * Receives the user's input. T is fixed by each concrete subclass.
     */
    public abstract void recordFieldInput(T record);
}
