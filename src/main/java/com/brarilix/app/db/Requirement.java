/*
 * Describes one requirement item: its value and type, help text, pattern, title, subtitle, data
 * and sync status, under the resource path "/requirements/". Its identity is the remote id: getId
 * returns remoteId and setId does nothing, so the id changes only through setRemoteId or a
 * constructor. getLabel derives a display label from the title, or from the value when Utility
 * judges the title empty, and caches the result in the label field.
 */
package com.brarilix.app.db;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.interactor.RequirementRecord;
import com.brarilix.common.RequirementType;
import com.fenbelix.core.utils.Utility;

public class Requirement implements RequirementRecord {
    private Long remoteId;
    private String value;
    private RequirementType type;
    private DataSyncStatus restStatus;
    private String help;
    private String pattern;
    private String title;
    private String subtitle;
    /**
     * Has no setter; only getLabel fills it. Once it is non-null it is never recomputed, so later
     * setTitle or setValue calls do not change the label.
     */
    private String label;
    private String data;

    public Requirement() {
    }

    @Override
    public String getData() {
        return data;
    }

    public String getHelp() {
        return help;
    }

    /**
     * When the title is judged empty, value must be non-null, since calling split on null throws
     * NullPointerException. A value made only of underscores yields an empty label, which is
     * cached like any other.
     */
    public String getLabel() {
        if (null == label) {
            label = getTitle();
            if (Utility.isEmptyValue(label)) {
                // Build a title-cased label from the underscore-separated value
                // Each non-empty word is capitalised and the rest lowercased. Repeated or edge
                // underscores give empty words and are skipped. Example: "PAN_card__front" becomes
                // "Pan Card Front".
                String[] words = getValue().split("_");
                StringBuilder sb = new StringBuilder();
                for (String word : words) {
                    if (!word.isEmpty()) {
                        sb.append(word.substring(0, 1).toUpperCase());
                        sb.append(word.substring(1).toLowerCase());
                        sb.append(' ');
                    }
                }
                this.label = sb.toString().trim();
            }
        }
        return label;
    }

    public String getPattern() {
        return pattern;
    }

    @Override
    public Long getRemoteId() {
        return remoteId;
    }

    @Override
    public DataSyncStatus getRestStatus() {
        return restStatus;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public RequirementType getType() {
        return type;
    }

    @Override
    public String getValue() {
        return value;
    }

    public void setData(String value) {
        this.data = value;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

    @Override
    public void setRestStatus(DataSyncStatus restStatus) {
        this.restStatus = restStatus;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(RequirementType type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Leaves every other field null, including value, so a title or value must be set before
     * getLabel is called.
     */
    public Requirement(Long remoteId) {
        this.remoteId = remoteId;
    }

    @Override
    public Long getId() {
        return remoteId;
    }

    /**
     * Ignores its argument; the id is always remoteId.
     */
    @Override
    public void setId(Long id) {
    }

    /**
     * Sets every field except label, which stays null so that getLabel derives it on its first
     * call.
     */
    public Requirement(Long remoteId, String value, RequirementType type, DataSyncStatus restStatus, String help, String pattern, String title, String subtitle, String data) {
        this.remoteId = remoteId;
        this.value = value;
        this.type = type;
        this.restStatus = restStatus;
        this.help = help;
        this.pattern = pattern;
        this.title = title;
        this.subtitle = subtitle;
        this.data = data;
    }

    @Override
    public String getResourcePath() {
        return "/requirements/";
    }
}
