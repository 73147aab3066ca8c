/*
 * Holds one row of the user feature table as a plain mutable record. The constructors and setters
 * fill it, for example from UserB2f2FeatureDao when it reads a cursor, and the getters serve both
 * the DAO's binds and the UserB2f2FeatureRecord interface. remoteId is the only stored key,
 * because no field backs the interface's id accessors.
 */
package com.brarilix.app.db;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.interactor.UserB2f2FeatureRecord;

import java.util.Date;

public class UserB2f2Feature implements UserB2f2FeatureRecord {

    /**
     * This is the primary key. It stays null until the row is inserted, and then the DAO sets it
     * to the SQLite row id.
     */
    private Long remoteId;
    private String name;
    private String title;
    private String subTitle;
    private String iconUrl;
    private String status;
    private Date startDate;
    private Date endDate;
    private String waitingDesc;
    private String extra;
    /**
     * Stored in the REST_STATUS column, which is declared NOT NULL.
     */
    private DataSyncStatus restStatus;

    public UserB2f2Feature() {
    }

    public UserB2f2Feature(Long remoteId) {
        this.remoteId = remoteId;
    }

    /**
     * The argument order matches the table's column order, and this is the constructor that
     * UserB2f2FeatureDao.readEntity calls.
     */
    public UserB2f2Feature(Long remoteId, String name, String title, String subTitle, String iconUrl, String status, Date startDate, Date endDate, String waitingDesc, String extra, DataSyncStatus restStatus) {
        this.remoteId = remoteId;
        this.name = name;
        this.title = title;
        this.subTitle = subTitle;
        this.iconUrl = iconUrl;
        this.status = status;
        this.startDate = startDate;
        this.endDate = endDate;
        this.waitingDesc = waitingDesc;
        this.extra = extra;
        this.restStatus = restStatus;
    }

    @Override
    public Date getEndDate() {
        return endDate;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Long getRemoteId() {
        return remoteId;
    }

    @Override
    public DataSyncStatus getRestStatus() {
        return restStatus;
    }

    @Override
    public Date getStartDate() {
        return startDate;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public String getSubTitle() {
        return subTitle;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getWaitingDesc() {
        return waitingDesc;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

    @Override
    public void setRestStatus(DataSyncStatus restStatus) {
        this.restStatus = restStatus;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWaitingDesc(String waitingDesc) {
        this.waitingDesc = waitingDesc;
    }

    @Override
    public Long getId() {
        // No id field exists, so this always returns null and setId below ignores its argument;
        // code that needs a key must use remoteId instead.
        return null;
    }

    @Override
    public String getResourcePath() {
        return "";
    }

    @Override
    public void setId(Long remoteId) {

    }
}
