/*
 * Describes one dynamic dialog: its content as a Gson JsonArray, its title and analytics title,
 * and flags for cancelling, showing once, showing at once and refreshing on dismiss. It also
 * carries its own URIs plus its parent's. Fields are private and reached only through getters and
 * setters. Unset booleans read as false and unset strings as null.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import com.google.gson.JsonArray;

/**
 * Holds no logic beyond storage; setDomainUri is the only setter that returns the object, so it
 * alone can be chained.
 */
public class DynamicDialogData {

    /**
     * setContent stores the given array reference itself, so later changes to that JsonArray by
     * the caller show up here too.
     */
    private JsonArray content;
    private String dialogTitle;
    private String analyticsTitle;
    private boolean oneTimeShow;
    private boolean cancelable;
    private boolean showImmediate;
    private String uri;
    private String baseUri;
    private String parentUri;
    private String parentBaseUri;
    private String parentDataUri;
    private String dataUri;
    private boolean refreshFragOnDismiss;
    private String domainUri;

    public boolean isRefreshFragOnDismiss() {
        return refreshFragOnDismiss;
    }

    public void setRefreshFragOnDismiss(boolean refreshFragOnDismiss) {
        this.refreshFragOnDismiss = refreshFragOnDismiss;
    }

    public String getParentDataUri() {
        return parentDataUri;
    }

    public void setParentDataUri(String parentDataUri) {
        this.parentDataUri = parentDataUri;
    }

    public String getDataUri() {
        return dataUri;
    }

    public void setDataUri(String dataUri) {
        this.dataUri = dataUri;
    }

    public String getParentBaseUri() {
        return parentBaseUri;
    }

    public void setParentBaseUri(String parentBaseUri) {
        this.parentBaseUri = parentBaseUri;
    }

    public String getParentUri() {
        return parentUri;
    }

    public void setParentUri(String parentUri) {
        this.parentUri = parentUri;
    }

    public String getAnalyticsTitle() {
        return analyticsTitle;
    }

    public void setAnalyticsTitle(String analyticsTitle) {
        this.analyticsTitle = analyticsTitle;
    }

    public boolean isShowImmediate() {
        return showImmediate;
    }

    public void setShowImmediate(boolean showImmediate) {
        this.showImmediate = showImmediate;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getBaseUri() {
        return baseUri;
    }

    public void setBaseUri(String baseUri) {
        this.baseUri = baseUri;
    }

    public JsonArray getContent() {
        return content;
    }

    public void setContent(JsonArray content) {
        this.content = content;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public boolean isOneTimeShow() {
        return oneTimeShow;
    }

    public void setOneTimeShow(boolean oneTimeShow) {
        this.oneTimeShow = oneTimeShow;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public String getDomainUri() {
        return domainUri;
    }

    /**
     * Returns this so a call can be chained onto construction, as in new
     * DynamicDialogData().setDomainUri(u).
     */
    public DynamicDialogData setDomainUri(String domainUri) {
        this.domainUri = domainUri;
        return this;
    }
}
