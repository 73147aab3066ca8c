package com.brarilix.app.userdata.newFlow.filters;

/**
 * Keeps the messages sent by businesses (banks, lenders, shops), whose senders are alphanumeric
 * headers such as "VM-HDFCBK", and drops those from personal phone numbers.
 */
public class SmsFilter {
    public SmsFilter() {
    }

    public boolean accept(String address, String body) {
        if (address == null || body == null || body.trim().isEmpty()) {
            return false;
        }
        return address.matches(".*[A-Za-z].*");
    }
}
