package com.brarilix.app.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.brarilix.app.datasync.DataSyncActiveRecordImpl;
import com.brarilix.app.datasync.DataSyncRecord;
import com.brarilix.app.datasync.DataSyncRequestType;
import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.datasync.SyncableDbRecordData;
import com.brarilix.app.domain.PaymentActiveRecordImpl;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.PaymentUpdateEvent;
import com.brarilix.app.interactor.PaymentRecord;
import com.brarilix.common.PaymentMode;
import com.brarilix.common.PaymentStatus;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActiveRecordStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final DaoSession session = DaoMaster.newDevSession(context, "records.db");
    private final EventBus bus = new EventBus(ThreadEnforcer.ANY);

    private static Payment payment(PaymentStatus status, long deadline) {
        return new Payment(null, 1000, null, null, null, status, PaymentMode.values()[0], null, null,
                new Date(deadline), null, null, DataSyncStatus.SYNCED, 42L);
    }

    @Test
    public void paymentsAreStoredAnnouncedAndReadPerLoan() {
        List<PaymentUpdateEvent> events = new ArrayList<>();
        bus.register(new Object() {
            @Subscribe
            public void onUpdate(PaymentUpdateEvent event) {
                events.add(event);
            }
        });
        Loan loan = new Loan();
        loan.setRemoteId(42L);
        PaymentActiveRecordImpl payments = new PaymentActiveRecordImpl(session.getPaymentDao(), bus);

        payments.createOrUpdate(payment(PaymentStatus.PENDING, 2000));
        payments.createOrUpdate(payment(PaymentStatus.DONE, 1000));
        payments.createOrUpdate(payment(PaymentStatus.CANCELED, 500));

        List<PaymentRecord> forLoan = payments.findAll(null, loan);
        assertEquals(2, forLoan.size());
        assertEquals(PaymentStatus.DONE, forLoan.get(0).getStatus());
        assertEquals(1, payments.count(PaymentStatus.PENDING));
        assertEquals(3, events.size());
    }

    @Test
    public void aChangedRecordIsQueuedForUpload() {
        DataSyncActiveRecordImpl queue = new DataSyncActiveRecordImpl(session.getDataSyncDao(), bus);
        AccountBook book = new AccountBook(null, null, "Shop", "Shop Ltd", "BUSINESS", DataSyncStatus.PENDING);
        session.getAccountBookDao().insert(book);

        queue.logRequest(new SyncableDbRecordData(book, DataSyncRequestType.CREATE));
        book.setRemoteId(7L);
        queue.logRequest(new SyncableDbRecordData(book, DataSyncRequestType.UPDATE));

        DataSyncRecord create = queue.findFirstByType(DataSyncRequestType.CREATE);
        assertEquals("/account_books/", create.getResourcePath());
        assertEquals(DataSyncStatus.PENDING, create.getStatus());
        assertEquals("/account_books/7", queue.findFirstByType(DataSyncRequestType.UPDATE).getResourcePath());
        assertEquals(2, queue.countBy(DataSyncRequestType.CREATE, DataSyncStatus.PENDING)
                + queue.countBy(DataSyncRequestType.UPDATE, DataSyncStatus.PENDING));
    }
}
