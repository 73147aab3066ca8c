/*
 * Treats the bank account as a single preferences-backed record with id 1. Saves without an id are
 * given id 1, and a remoteId lookup returns that record. Saves post a bank account update event.
 */
package com.brarilix.app.domain;

import android.content.SharedPreferences;

import com.brarilix.app.db.BankAccount;
import com.brarilix.app.events.BankAccountUpdateEvent;
import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.BankAccountActiveRecord;

public class BankAccountActiveRecordImpl extends SharedPreferencesActiveRecordImpl<BankAccount> implements BankAccountActiveRecord {

    public BankAccountActiveRecordImpl(SharedPreferences prefs, EventBus eventBus) {
        super(prefs, eventBus, BankAccount.class);
    }

    @Override
    public BankAccount findOne(String propertyName, Object value) {
        // A remoteId lookup ignores the value and returns the record stored under id 1. Other
        // property names fall through to the base lookup.
        if ("remoteId".equals(propertyName)) {
            return find(1L);
        } else {
            return super.findOne(propertyName, value);
        }
    }

    @Override
    public BankAccount createOrUpdate(BankAccount item) {
        // An item with no id gets id 1, so repeated saves overwrite the same entry. An item that
        // already has an id keeps it.
        if (item.getId() == null) {
            item.setId(1L);
        }
        return super.createOrUpdate(item);
    }

    @Override
    public BaseEvent<BankAccount> getUpdateEvent(BankAccount item) {
        return new BankAccountUpdateEvent(item);
    }
}
