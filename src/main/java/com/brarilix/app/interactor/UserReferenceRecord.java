/*
 * Syncable record, used without a type argument, holding a reference's status, reference id,
 * creation date, name, phone number and a settable dismiss flag.
 */
package com.brarilix.app.interactor;

import java.util.Date;

public interface UserReferenceRecord extends SyncableDbRecord {
    void setIsDismiss(Boolean isDismiss);

    String getStatus();

    Long getReferenceId();

    Date getCreatedAt();

    String getName();

    String getPhoneNumber();

    Boolean getIsDismiss();

    @Override
    Object getId();
}
