package com.brarilix.app.interactor;

import com.brarilix.app.ui.activity.TabActivity;

import java.util.List;

/**
 * Repository of user references; description and icon lookups need the TabActivity.
 */
public interface UserReferenceActiveRecord
        extends BaseActiveRecord<UserReferenceRecord> {

    UserReferenceRecord create(String phoneNumber, String userName, String status);

    List<UserReferenceRecord> getApprovedReference();

    List<UserReferenceRecord> getNonApprovedReference();

    List<String> getNonExpiredReferencePhoneNumbers();

    String getStatusDescription(TabActivity activity,
                                UserReferenceRecord userReferenceRecord);

    /**
     * The combined pending and approved count comes back as a long.
     */
    long getTotalPendingAndApprovedReference();

    int getStatusIcon(TabActivity activity, String status);
}
