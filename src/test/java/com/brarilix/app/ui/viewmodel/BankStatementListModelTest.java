package com.brarilix.app.ui.viewmodel;

import static org.junit.Assert.assertEquals;

import com.brarilix.app.domain.BankStatementActiveRecordImpl;
import com.brarilix.app.domain.BankStatementRecordImpl;
import com.brarilix.app.events.BankStatementRefreshEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.BankStatementRecord;
import com.squareup.otto.ThreadEnforcer;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BankStatementListModelTest {

    @Test
    public void aRefreshShowsTheStoredStatementsOnce() {
        EventBus bus = new EventBus(ThreadEnforcer.ANY);
        BankStatementActiveRecordImpl statements = new BankStatementActiveRecordImpl(bus);
        statements.cacheRecords(Arrays.asList(
                new BankStatementRecordImpl(12500, new Date(), BankStatementRecord.TransactionType.CREDIT, "HDFC Bank")));
        BankStatementListModel model = BankStatementListModel_Factory.create(() -> bus, () -> statements).get();
        model.create();

        bus.post(new BankStatementRefreshEvent());
        bus.post(new BankStatementRefreshEvent());

        assertEquals(1, model.getRecords().size());
    }
}
