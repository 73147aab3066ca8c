/*
 * Stores and queries queued sync requests as DataSync rows through a greenDAO DataSyncDao.
 * logRequest turns an ISyncableData into a new PENDING row. findNextOrderedRequest chooses which
 * row to send next: the upload with the lowest id, or, when there is no upload, the lowest-id row
 * among create, update, pre-auth and bulk query. When a request ends, updateStatus and delete
 * change its row, and the count methods report how many rows match a type, status or owning
 * record.
 */
package com.brarilix.app.datasync;

import com.brarilix.app.db.DataSync;
import com.brarilix.app.db.DataSyncDao;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.SyncableDbRecord;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Handles persistence of {@link DataSync} entities
 */

public class DataSyncActiveRecordImpl implements DataSyncActiveRecord {

    private DataSyncDao mDao;
    private EventBus mEventBus;

    public DataSyncActiveRecordImpl(DataSyncDao dataSyncDao, EventBus eventBus) {
        mDao = dataSyncDao;
        mEventBus = eventBus;
        // Registration happens in the constructor, so each instance is on the bus as soon as it is
        // built.
        mEventBus.register(this);
    }

    @Override
    public long countBy(DataSyncRequestType type, DataSyncStatus... statuses) {
        QueryBuilder<DataSync> qb = mDao.queryBuilder();
        qb.where(DataSyncDao.Properties.Type.eq(type),
                DataSyncDao.Properties.Status.in((Object[]) statuses));
        return qb.count();
    }

    @Override
    public long countByRecord(SyncableDbRecord recordClass) {
        QueryBuilder<DataSync> qb = mDao.queryBuilder();
        qb.where(DataSyncDao.Properties.SyncRecordId.eq(recordClass.getId()),
                DataSyncDao.Properties.SyncRecordClass.eq(recordClass.getClass().getName()));
        return qb.count();
    }

    @Override
    public long countByType(DataSyncRequestType type) {
        QueryBuilder<DataSync> qb = mDao.queryBuilder();
        qb.where(DataSyncDao.Properties.Type.eq(type.toString()));
        return qb.count();
    }

    @Override
    public void delete(Long id) {
        mDao.deleteByKey(id);
    }

    @Override
    public List<DataSyncRecord> findAll(List<DataSyncRecord> records) {
        if (records == null) {
            records = new ArrayList<>();
        } else {
            records.clear();
        }

        records.addAll(mDao.queryBuilder().list());
        return records;
    }

    @Override
    public List<DataSyncRecord> findAllByType(DataSyncRequestType type) {
        QueryBuilder<DataSync> qb = mDao.queryBuilder();
        qb.where(DataSyncDao.Properties.Type.eq(type));
        // The cast through a raw List returns the query result as List<DataSyncRecord>; it is
        // unchecked, which works because DataSync implements DataSyncRecord.
        return (List<DataSyncRecord>) (List) qb.list();
    }

    @Override
    public DataSyncRecord findById(long id) {
        // unique() returns null when no row has this id.
        return mDao.queryBuilder().where(DataSyncDao.Properties.Id.eq(id)).unique();
    }

    @Override
    public DataSyncRecord findFirstByType(DataSyncRequestType... types) {
        List<DataSync> entities = mDao.queryBuilder()
                .where(DataSyncDao.Properties.Type.in((Object[]) types))
                .orderAsc(DataSyncDao.Properties.Id)
                .limit(1)
                .list();

        if (entities.size() > 0) {
            return entities.get(0);
        }

        return null;
    }

    @Override
    public DataSyncRecord findNextOrderedRequest() {
        DataSyncRecord upload = findFirstByType(DataSyncRequestType.UPLOAD);
        return upload == null
                ? findFirstByType(DataSyncRequestType.CREATE, DataSyncRequestType.UPDATE, DataSyncRequestType.PRE_AUTH, DataSyncRequestType.BULK_QUERY)
                : upload;
    }

    @Override
    public long logRequest(ISyncableData syncableData) {
        // A null id lets greenDAO assign the key on insert, and every new row starts PENDING.
        DataSync dataSync = new DataSync(null,
                syncableData.getResourcePath(),
                syncableData.getPayload(),
                syncableData.getExtra(),
                syncableData.getRequestType(),
                DataSyncStatus.PENDING,
                syncableData.getRecordClass(),
                syncableData.getRecordId());

        // insert returns the new row's key, which callers can later pass to delete or findById.
        return mDao.insert(dataSync);
    }

    @Override
    public void updateStatus(DataSyncRecord record, DataSyncStatus status) {
        // The record must really be a DataSync for the cast; insertOrReplace writes the whole
        // object, so any other changes on it are saved too.
        record.setStatus(status);
        mDao.insertOrReplace((DataSync) record);
    }

}
