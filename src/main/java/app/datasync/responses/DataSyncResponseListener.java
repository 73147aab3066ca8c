package app.datasync.responses;

import com.android.volley.Response;
import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.datasync.DataSyncSubscriber;
import com.brarilix.app.db.DataSync;
import com.brarilix.app.events.DataSyncResponseEvent;

/**
 * Takes the server's reply to a request sent straight from DataSyncSubscriber: the logged row is
 * removed and the reply is posted for ServerSyncResponseHandler to store.
 */
public class DataSyncResponseListener implements Response.Listener<String> {
    private final DataSyncSubscriber dataSyncSubscriber;
    private final DataSync dataSync;

    public DataSyncResponseListener(DataSyncSubscriber dataSyncSubscriber, DataSync dataSync) {
        this.dataSyncSubscriber = dataSyncSubscriber;
        this.dataSync = dataSync;
    }

    @Override
    public void onResponse(String response) {
        dataSyncSubscriber.dataSyncActiveRecord.delete(dataSync.getId());
        dataSyncSubscriber.mEventBus.post(new DataSyncResponseEvent(dataSync.getSyncRecordClass(),
                dataSync.getSyncRecordId(), DataSyncStatus.SYNCED, response));
    }
}
