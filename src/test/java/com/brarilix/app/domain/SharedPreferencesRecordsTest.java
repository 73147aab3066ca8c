package com.brarilix.app.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.brarilix.app.db.BankAccount;
import com.brarilix.app.db.ClientConfiguration;
import com.brarilix.app.events.BankAccountUpdateEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesRecordsTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("records", Context.MODE_PRIVATE);
    private final EventBus bus = new EventBus(ThreadEnforcer.ANY);

    @Test
    public void clientConfigurationIsStoredAndReadBackTyped() {
        ClientConfigurationActiveRecordImpl writer = new ClientConfigurationActiveRecordImpl(prefs, bus);
        writer.createOrUpdate(new ClientConfiguration("volley_timeout_in_ms", "5000"));
        // An "ow_" entry also overwrites the plain preference of that name.
        writer.createOrUpdate(new ClientConfiguration("ow_pin_given", "true"));
        assertNotNull(prefs.getString("pin_given", null));

        // A fresh store reads the value from the preferences, parsed by the key's default type.
        ClientConfigurationActiveRecord store = new ClientConfigurationActiveRecordImpl(prefs, bus);
        assertEquals(Integer.valueOf(5000), store.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS));
        assertEquals(Integer.valueOf(80), store.getValue(ClientConfigurationActiveRecord.IMAGE_COMPRESSION_QUALITY));
        assertEquals(7, store.getIntValue("missing", 7));
    }

    @Test
    public void bankAccountIsKeptAsOneRecordAndAnnounced() {
        List<BankAccountUpdateEvent> events = new ArrayList<>();
        bus.register(new Object() {
            @Subscribe
            public void onUpdate(BankAccountUpdateEvent event) {
                events.add(event);
            }
        });
        BankAccountActiveRecordImpl store = new BankAccountActiveRecordImpl(prefs, bus);
        assertNull(store.find(1L));

        BankAccount account = new BankAccount();
        account.setAccountNumber("000123456789");
        account.setIfscCode("BANK0000001");
        store.createOrUpdate(account);

        BankAccount stored = store.find(1L);
        assertNotNull(stored);
        assertEquals("000123456789", stored.getAccountNumber());
        assertEquals("BANK0000001", store.findOne("remoteId", 99L).getIfscCode());
        assertEquals(1, events.size());
    }
}
