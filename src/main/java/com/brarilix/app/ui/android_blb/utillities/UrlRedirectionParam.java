/*
 * Mutable holder for the URIs of the current and parent screens plus their view data. Only uri and
 * dataUri are set by the constructor, and every other field stays null until its setter is called.
 */
package com.brarilix.app.ui.android_blb.utillities;

import com.brarilix.app.ui.android_blb.dataModel.ViewData;

public class UrlRedirectionParam {
    private String parentUri;
    private String domainUri;
    private String uri;
    private String parentDataUri;
    private String dataUri;
    private String parentBaseUriString;
    private String baseUriString;
    private ViewData data;

    public UrlRedirectionParam(String uri, String dataUri) {
        this.uri = uri;
        this.dataUri = dataUri;
    }

    public String getBaseUriString() {
        return baseUriString;
    }

    public ViewData getData() {
        return data;
    }

    public String getDataUri() {
        return dataUri;
    }

    public String getDomainUri() {
        return domainUri;
    }

    public String getParentBaseUriString() {
        return parentBaseUriString;
    }


    public String getParentDataUri() {
        return parentDataUri;
    }

    public String getParentUri() {
        return parentUri;
    }

    public String getUri() {
        return uri;
    }

    public void setBaseUriString(String baseUriString) {
        this.baseUriString = baseUriString;
    }

    public void setData(ViewData data) {
        this.data = data;
    }

    public void setDataUri(String dataUri) {
        this.dataUri = dataUri;
    }

    /**
     * Unlike the other setters this returns the instance, so it can be chained right after
     * construction.
     */
    public UrlRedirectionParam setDomainUri(String domainUri) {
        this.domainUri = domainUri;
        return this;
    }

    public void setParentBaseUriString(String parentBaseUriString) {
        this.parentBaseUriString = parentBaseUriString;
    }

    public void setParentDataUri(String parentDataUri) {
        this.parentDataUri = parentDataUri;
    }

    public void setParentUri(String parentUri) {
        this.parentUri = parentUri;
    }



    public void setUri(String uri) {
        this.uri = uri;
    }

}
