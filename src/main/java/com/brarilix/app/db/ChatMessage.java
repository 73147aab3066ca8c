package com.brarilix.app.db;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.interactor.ChatMessageRecord;

/**
 * A chat message kept with the user's rating of the reply.
 */
public class ChatMessage implements ChatMessageRecord {

    private Long id;
    private Long remoteId;
    private String message;
    private String sender;
    private java.util.Date createdAt;
    private Integer rating;
    private DataSyncStatus restStatus;

    public ChatMessage() {
    }

    public ChatMessage(Long id) {
        this.id = id;
    }

    public ChatMessage(Long id, Long remoteId, String message, String sender, java.util.Date createdAt, Integer rating, DataSyncStatus restStatus) {
        this.id = id;
        this.remoteId = remoteId;
        this.message = message;
        this.sender = sender;
        this.createdAt = createdAt;
        this.rating = rating;
        this.restStatus = restStatus;
    }

    @Override
    public String getResourcePath() {
        return "/chat_messages/";
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public Long getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public java.util.Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(java.util.Date createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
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
