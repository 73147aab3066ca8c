package com.brarilix.app.db;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.interactor.GamificationTaskRecord;

/**
 * A task the server offers for rewards; extra holds JSON such as task_name and task_rank.
 */
public class GamificationTask implements GamificationTaskRecord {

    private Long remoteId;
    private String name;
    private String title;
    private String description;
    private String help;
    private String status;
    private String extra;
    private int maxReward;
    private DataSyncStatus restStatus;

    public GamificationTask() {
    }

    public GamificationTask(Long remoteId) {
        this.remoteId = remoteId;
    }

    public GamificationTask(Long remoteId, String name, String title, String description, String help, String status, String extra, DataSyncStatus restStatus, int maxReward) {
        this.maxReward = maxReward;
        this.remoteId = remoteId;
        this.name = name;
        this.title = title;
        this.description = description;
        this.help = help;
        this.status = status;
        this.extra = extra;
        this.restStatus = restStatus;
    }

    @Override
    public Long getId() {
        return remoteId;
    }

    @Override
    public void setId(Long id) {
        this.remoteId = id;
    }

    @Override
    public String getResourcePath() {
        return "/null/";
    }

    @Override
    public Long getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public DataSyncStatus getRestStatus() {
        return restStatus;
    }

    @Override
    public void setRestStatus(DataSyncStatus restStatus) {
        this.restStatus = restStatus;
    }

    public int getMaxReward() {
        return maxReward;
    }

    public void setMaxReward(int maxReward) {
        this.maxReward = maxReward;
    }
}
