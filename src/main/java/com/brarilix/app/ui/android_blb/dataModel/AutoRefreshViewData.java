/*
 * Configures a view that refreshes on a timer: it wraps a child ViewData with a refresh interval
 * in milliseconds, a cap on the refresh count, a route string, a redirection parameter and an
 * optional start time. Accessors pass fields through unchanged.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;

public class AutoRefreshViewData extends ViewData{
    /**
     * Boxed Long, so null can mark an absent start time.
     */
    private Long initTime;
    /**
     * Starts at Integer.MAX_VALUE, so a caller that never sets a count gets the largest possible
     * cap rather than 0.
     */
    private int refreshCount=Integer.MAX_VALUE;
    private int refreshMilliSec;
    private String routeUri;
    private ViewData child;
    private UrlRedirectionParam redirectionParam;

    public ViewData getChild() {
        return child;
    }

    public Long getInitTime() {
        return initTime;
    }

    public UrlRedirectionParam getRedirectionParam() {
        return redirectionParam;
    }

    public int getRefreshCount() {
        return refreshCount;
    }

    public int getRefreshMilliSec() {
        return refreshMilliSec;
    }

    public String getRouteUri() {
        return routeUri;
    }

    public void setChild(ViewData child) {
        this.child = child;
    }

    public void setInitTime(Long initTime) {
        this.initTime = initTime;
    }

    public void setRedirectionParam(UrlRedirectionParam redirectionParam) {
        this.redirectionParam = redirectionParam;
    }

    public void setRefreshCount(int refreshCount) {
        this.refreshCount = refreshCount;
    }

    public void setRefreshMilliSec(int refreshMilliSec) {
        this.refreshMilliSec = refreshMilliSec;
    }

    public void setRouteUri(String routeUri) {
        this.routeUri = routeUri;
    }
}
