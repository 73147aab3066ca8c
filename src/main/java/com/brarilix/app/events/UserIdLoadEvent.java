/*
 * Event with no fields or data, so listeners can react only to its type.
 */
package com.brarilix.app.events;

public class UserIdLoadEvent {

    public UserIdLoadEvent() {
    }

}
