package com.brarilix.app.datasync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarilix.app.db.UserReference;
import com.brarilix.app.di.components.ApplicationComponent;
import com.brarilix.app.events.DataSyncRequestEvent;
import com.brarilix.app.interactor.UserReferenceRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.google.firebase.FirebaseApp;

import in.rebase.app.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A record the user changed is queued for upload as the request the server expects. */
@RunWith(RobolectricTestRunner.class)
public class RecordChangeQueueTest {

    @Test
    public void aNewRecordIsQueuedAsACreateAndASyncedOneAsAnUpdateOfItsRemoteId() {
        // Firebase's init provider starts it at process start on a device.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        ApplicationComponent component = ((BaseApplication) RuntimeEnvironment.getApplication()).applicationComponent;
        TabActivity tab = new TabActivity();
        component.inject(tab);
        tab.mDataSyncSubscriber.init();

        // As AddReferenceFragment.submit does.
        UserReferenceRecord reference = component.providesUserReferenceActiveRecord().create("Ravi", "9876543210", "PENDING");
        component.bus().post(new DataSyncRequestEvent(reference));

        DataSyncActiveRecord queue = component.provideDataSyncActiveRecord();
        DataSyncRecord create = queue.findFirstByType(DataSyncRequestType.CREATE);
        assertEquals("/user_references/", create.getResourcePath());
        assertEquals(UserReference.class.getName(), create.getSyncRecordClass());
        assertEquals(reference.getId(), create.getSyncRecordId());
        assertTrue(create.getPayload(), create.getPayload().contains("\"Ravi\""));

        ((UserReference) reference).setRemoteId(77L);
        component.bus().post(new DataSyncRequestEvent(reference));
        assertEquals("/user_references/77", queue.findFirstByType(DataSyncRequestType.UPDATE).getResourcePath());
        assertEquals(2, queue.countByRecord(reference));
    }
}
