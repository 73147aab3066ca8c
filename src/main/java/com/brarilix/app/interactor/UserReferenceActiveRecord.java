/*
 * Store contract for user references built from a phone number, name and status. It can create a
 * reference, list references split by approval, and list the phone numbers of non-expired ones. It
 * also counts pending plus approved references and maps a status to a description or an int icon
 * value using a Context.
 */
package com.brarilix.app.interactor;

import android.content.Context;

import java.util.List;

public interface UserReferenceActiveRecord
        extends BaseActiveRecord<UserReferenceRecord> {

    UserReferenceRecord create(String phoneNumber, String userName, String status);

    List<UserReferenceRecord> getApprovedReference();

    List<UserReferenceRecord> getNonApprovedReference();

    List<String> getNonExpiredReferencePhoneNumbers();

    String getStatusDescription(Context activity,
                                UserReferenceRecord userReferenceRecord);

    long getTotalPendingAndApprovedReference();

    int getStatusIcon(Context activity, String status);
}
