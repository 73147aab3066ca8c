/*
 * A contact inside an account book, with name, email and a phone number that can be changed.
 */
package com.brarilix.app.interactor;

import com.brarilix.app.db.AccountBook;

public interface AccountBookTargetRecord extends SyncableDbRecord<Long> {

    AccountBook getAccountBook();

    String getName();

    void setPhoneNumber(String phoneNumber);

    String getPhoneNumber();

    String getEmailAddress();
}
