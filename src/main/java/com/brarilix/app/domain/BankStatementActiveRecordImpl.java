/*
 * Holds bank statement records in an in-memory list instead of a database, and registers itself on
 * the event bus when constructed. cacheRecords replaces the list contents. findAll either returns
 * a snapshot copy or, when given a list, appends five fixed sample statements to the cache. Every
 * access to the list in this class synchronizes on the list itself.
 */
package com.brarilix.app.domain;

import com.google.gson.Gson;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.BankStatementActiveRecord;
import com.brarilix.app.interactor.BankStatementRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class BankStatementActiveRecordImpl implements BankStatementActiveRecord {

    private EventBus mEventBus;
    /**
     * Callers that touch this public list directly must synchronize on it to match the locking
     * used here.
     */
    public List<BankStatementRecord> cachedRecords = new ArrayList<BankStatementRecord>();

    public BankStatementActiveRecordImpl(EventBus eventBus) {
        mEventBus = eventBus;
        mEventBus.register(this);
    }

    @Override
    public void cacheRecords(List<BankStatementRecord> records) {
        Gson gson = new Gson();
        String strRecord = gson.toJson(records);
        // clear and addAll run under one lock, so the synchronized readers never see a
        // half-replaced cache.
        synchronized (cachedRecords) {
            cachedRecords.clear();
            cachedRecords.addAll(records);
        }
    }

    @Override
    public List<BankStatementRecord> findAll(List<BankStatementRecord> records) {
        final String dateFormat = "dd/MM/yy";
        // SimpleDateFormat is not thread-safe, so a new instance is built for each call instead of
        // being shared.
        final SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        try{
            if(Objects.isNull(records)){
                // Returns a copy of the shared cache list, taken under the lock.
                synchronized (cachedRecords) {
                    return new ArrayList<BankStatementRecord>(cachedRecords);
                }
            }
            else{
                // With a non-null argument, the sample statements are appended to the cache, not
                // to the argument. Each call adds them again, so two calls leave ten extra
                // entries.
                synchronized (cachedRecords) {
                    cachedRecords.add(new BankStatementRecordImpl(12500, format.parse("1/1/2016"), BankStatementRecord.TransactionType.CREDIT, "HDFC Bank"));
                    cachedRecords.add(new BankStatementRecordImpl(2500, format.parse("25/1/2016"), BankStatementRecord.TransactionType.DEBIT, "HDFC Bank"));
                    cachedRecords.add(new BankStatementRecordImpl(4000, format.parse("10/2/2016"), BankStatementRecord.TransactionType.CREDIT, "ICICI Bank"));
                    cachedRecords.add(new BankStatementRecordImpl(500, format.parse("12/2/2016"), BankStatementRecord.TransactionType.CREDIT, "HDFC Bank"));
                    cachedRecords.add(new BankStatementRecordImpl(10000, format.parse("5/3/2016"), BankStatementRecord.TransactionType.DEBIT, "HDFC Bank"));
                }
                // The caller's list is returned as given, without the sample statements.
                return records;
            }
        }
        catch (Exception e){
            // A parse failure is printed and the argument is returned. Entries added before the
            // failing one stay in the cache.
            e.printStackTrace();
            return records;
        }
    }
}
