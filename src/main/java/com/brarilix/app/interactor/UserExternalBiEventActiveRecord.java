/*
 * Store contract for external BI event records, including an operation to report one record to
 * Firebase.
 */
package com.brarilix.app.interactor;

public interface UserExternalBiEventActiveRecord
        extends BaseActiveRecord<UserExternalBiEventRecord> {
    void reportToFireBase(UserExternalBiEventRecord eventRecord);
}
