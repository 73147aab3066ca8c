package com.brarilix.app.events;

/**
 * Event for update device parameter
 */

public class UpdateDeviceParamEvent {

    /**
     * Marker event with no payload; subscribers react to its type alone.
     */
    public UpdateDeviceParamEvent() {
    }

}
