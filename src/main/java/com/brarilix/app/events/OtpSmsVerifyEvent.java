/*
 * Marker event with no fields; its type alone carries the message.
 */
package com.brarilix.app.events;

public class OtpSmsVerifyEvent {
}
