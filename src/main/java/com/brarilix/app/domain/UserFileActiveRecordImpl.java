/*
 * Greendao store for user file records, matched in practice by file name, plus a SharedPreferences
 * flag telling whether any file needs uploading again. Both createOrUpdate and
 * findFromServerRecord resolve a record by file name first, so repeated writes for one file update
 * a single row. The flag is raised whenever a record is written with status REUPLOAD_REQUESTED.
 * checkAndSetPendingFileStatus recomputes the flag from the database.
 */
package com.brarilix.app.domain;

import android.content.SharedPreferences;

import com.brarilix.app.db.UserFileDao;
import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.UserFileUpdateEvent;
import com.brarilix.app.interactor.UserFileActiveRecord;
import com.brarilix.app.interactor.UserFileRecord;
import com.brarilix.common.UserFileStatus;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public class UserFileActiveRecordImpl
        extends BaseActiveRecordImpl<UserFileDao, UserFileRecord>
        implements UserFileActiveRecord {

    public SharedPreferences mSharedPreferences;

    public UserFileActiveRecordImpl(SharedPreferences preferences, UserFileDao userFileDao,
                                    EventBus eventBus) {
        super(userFileDao, eventBus);
        mSharedPreferences = preferences;
    }

    @Override
    public void seedData() {

    }

    @Override
    public UserFileRecord createOrUpdate(UserFileRecord userFileRecord) {
        // Merging keeps the stored row's id and its other fields: only status and restStatus are
        // copied from the incoming record, which is then dropped.
        UserFileRecord oldRecord = findOne(UserFileDao.Properties.FileName,
                userFileRecord.getFileName());

        if (oldRecord != null) {
            oldRecord.setStatus(userFileRecord.getStatus());
            oldRecord.setRestStatus(userFileRecord.getRestStatus());
            userFileRecord = oldRecord;
        }

        return super.createOrUpdate(userFileRecord);
    }

    @Override
    public void checkAndSetPendingFileStatus() {
        // Runs the REUPLOAD_REQUESTED query twice. The flag becomes true when at least one such
        // file exists, and false otherwise, including when the query returns null.
        if (findPendingUploads(null) != null &&
                !findPendingUploads(null).isEmpty()) {
            setUserFileUploadPending(true);

        } else {
            setUserFileUploadPending(false);
        }
    }

    @Override
    public List<UserFileRecord> findPendingUploads(List<UserFileRecord> records) {
        // Only REUPLOAD_REQUESTED counts as pending; no other status is included.
        WhereCondition statusCondition = UserFileDao.Properties.Status.eq(
                UserFileStatus.REUPLOAD_REQUESTED);

        return findAllWithAndConditions(records, statusCondition);
    }

    @Override
    public UserFileRecord findFromServerRecord(Map<String, Object> serverRecord) {
        UserFileRecord userFileRecord = null;

        // The file name is read from the server map under the FileName property's name. If no row
        // has that name, the base id-based matching is tried next.
        userFileRecord = findOne(UserFileDao.Properties.FileName,
                (String) serverRecord.get(UserFileDao.Properties.FileName.name));

        if (userFileRecord == null) {
            userFileRecord = super.findFromServerRecord(serverRecord);
        }
        return userFileRecord;
    }

    @Override
    public UserFileRecord getUserFile(String fileName) {
        return findOne(UserFileDao.Properties.FileName, fileName);
    }

    @Override
    public boolean isFileUploaded(String fileName) {
        UserFileRecord file = getUserFile(fileName);

        // False when no record exists for the name, so unknown files count as not uploaded.
        return file != null && file.getStatus().isUploadSuccess();
    }

    @Override
    public boolean isUserFileUploadPending() {
        // Defaults to false when the flag has never been written.
        return mSharedPreferences.getBoolean("user_file_upload_requested", false);
    }

    @Override
    public synchronized void setUserFileUploadPending(boolean uploadPending) {
        // apply() writes in the background; the synchronized modifier only orders callers of this
        // setter.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("user_file_upload_requested", uploadPending);
        editor.apply();
    }

    @Override
    public void afterCreateOrUpdate(UserFileRecord record) {
        // Only raises the flag; clearing it happens in checkAndSetPendingFileStatus.
        if (record.getStatus() == UserFileStatus.REUPLOAD_REQUESTED) {
            setUserFileUploadPending(true);
        }
    }

    @Override
    public BaseEvent getUpdateEvent(UserFileRecord record) {
        this.getClass().getName();
        String msg = "Updating UserFile record for file" + record.getFileName() + " : " + record.getStatus();

        return new UserFileUpdateEvent(record);
    }

    @Override
    public BaseEvent getDeleteEvent(UserFileRecord record) {
        return null;
    }

}
