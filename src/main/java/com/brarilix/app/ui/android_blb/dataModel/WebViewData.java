/*
 * Extends ViewData with web-view settings held as plain values: url and waitingDesc as public
 * fields, stringData and onPageFinishUrlParams as private strings, and supportPopup, which
 * defaults to false.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class WebViewData extends ViewData {
    /**
     * Public, so they can be assigned without the setters; their getters add no default or
     * conversion.
     */
    public String url, waitingDesc;
    private String stringData, onPageFinishUrlParams;
    private boolean supportPopup;

    public String getOnPageFinishUrlParams() {
        return onPageFinishUrlParams;
    }

    public String getStringData() {
        return stringData;
    }

    public String getUrl() {
        return url;
    }

    public String getWaitingDesc() {
        return waitingDesc;
    }

    public boolean isSupportPopup() {
        return supportPopup;
    }

    public void setOnPageFinishUrlParams(String onPageFinishUrlParams) {
        this.onPageFinishUrlParams = onPageFinishUrlParams;
    }

    public void setStringData(String stringData) {
        this.stringData = stringData;
    }

    public void setSupportPopup(boolean supportPopup) {
        this.supportPopup = supportPopup;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWaitingDesc(String waitingDesc) {
        this.waitingDesc = waitingDesc;
    }
}
