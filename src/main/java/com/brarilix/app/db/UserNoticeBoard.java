/*
 * Holds one notice-board record as plain fields, each read and written through its own getter and
 * setter, and exposes them through the UserNoticeBoardRecord interface. The record is identified
 * only by remoteId: the interface's getId always returns null and setId discards its argument, and
 * getResourcePath always returns null. Aside from that no method does more than store or return a
 * field, and the Date fields keep the references they are given.
 */
package com.brarilix.app.db;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.interactor.UserNoticeBoardRecord;

import java.util.Date;

public class UserNoticeBoard  implements UserNoticeBoardRecord {

    private Long remoteId;
    private String title;
    private String subTitle;
    private String iconUrl;
    private String bgColorLeft;
    private String bgColorRight;
    private String description;
    private String status;
    private String priority;
    private String eventData;
    private java.util.Date startDate;
    private java.util.Date endDate;
    private String extra;
    private String target;
    private String clickAction;
    private DataSyncStatus restStatus;

    /**
     * Leaves every field null, including restStatus.
     */
    public UserNoticeBoard() {
    }

    /**
     * Sets only the remote id; all other fields, restStatus among them, stay null until their
     * setters run.
     */
    public UserNoticeBoard(Long remoteId) {
        this.remoteId = remoteId;
    }

    /**
     * Arguments follow the field declaration order, which matters because fourteen consecutive
     * arguments are Strings or Dates, so swapping two still compiles without error.
     */
    public UserNoticeBoard(Long remoteId, String title, String subTitle, String iconUrl, String bgColorLeft, String bgColorRight, String description, String status, String priority, String eventData, java.util.Date startDate, java.util.Date endDate, String extra, String target, String clickAction, DataSyncStatus restStatus) {
        this.remoteId = remoteId;
        this.title = title;
        this.subTitle = subTitle;
        this.iconUrl = iconUrl;
        this.bgColorLeft = bgColorLeft;
        this.bgColorRight = bgColorRight;
        this.description = description;
        this.status = status;
        this.priority = priority;
        this.eventData = eventData;
        this.startDate = startDate;
        this.endDate = endDate;
        this.extra = extra;
        this.target = target;
        this.clickAction = clickAction;
        this.restStatus = restStatus;
    }

    /**
     * No local id is kept, so this always reports null and callers must use getRemoteId to
     * identify the record.
     */
    @Override
    public Long getId() {
        return null;
    }

    /**
     * Ignores the given id; a later getId still returns null.
     */
    @Override
    public void setId(Long id) {

    }

    @Override
    public Long getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public String getBgColorLeft() {
        return bgColorLeft;
    }

    public void setBgColorLeft(String bgColorLeft) {
        this.bgColorLeft = bgColorLeft;
    }

    @Override
    public String getBgColorRight() {
        return bgColorRight;
    }

    public void setBgColorRight(String bgColorRight) {
        this.bgColorRight = bgColorRight;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * status is free text kept apart from restStatus, which holds the DataSyncStatus enum.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getEventData() {
        return eventData;
    }

    public void setEventData(String eventData) {
        this.eventData = eventData;
    }

    @Override
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Stores the caller's Date object itself, so changing that Date afterwards also changes this
     * record's start date; setEndDate behaves the same way.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * No resource path field exists here, so this always returns null.
     */
    @Override
    public String getResourcePath() {
        return null;
    }

    @Override
    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    @Override
    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    @Override
    public String getClickAction() {
        return clickAction;
    }

    public void setClickAction(String clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public DataSyncStatus getRestStatus() {
        return restStatus;
    }

    @Override
    public void setRestStatus(DataSyncStatus restStatus) {
        this.restStatus = restStatus;
    }


}
