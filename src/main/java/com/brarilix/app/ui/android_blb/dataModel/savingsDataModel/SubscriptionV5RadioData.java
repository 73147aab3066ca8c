/*
 * Describes one option of a subscription radio list laid out as a linear layout. It holds the
 * title and subtitle text, an icon image string, redirection parameters for where the option
 * leads, and a title and text pair for analytics. All fields start null and are stored and
 * returned unchanged.
 */
package com.brarilix.app.ui.android_blb.dataModel.savingsDataModel;

import com.brarilix.app.ui.android_blb.dataModel.LinearLayoutData;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;

public class SubscriptionV5RadioData extends LinearLayoutData {

    public String titleText;
    public String subTitleText;
    public String iconImage;
    /**
     * Held as a UrlRedirectionParam object; the getter returns this same reference, so changes
     * made through it show up here.
     */
    public UrlRedirectionParam urlParams;
    public String analyticsTitle;
    public String analyticsText;

    public String getAnalyticsText() {
        return analyticsText;
    }

    public String getAnalyticsTitle() {
        return analyticsTitle;
    }

    public String getIconImage() {
        return iconImage;
    }

    public String getSubTitleText() {
        return subTitleText;
    }

    public String getTitleText() {
        return titleText;
    }

    public UrlRedirectionParam getUrlParams() {
        return urlParams;
    }

    public void setAnalyticsText(String analyticsText) {
        this.analyticsText = analyticsText;
    }

    public void setAnalyticsTitle(String analyticsTitle) {
        this.analyticsTitle = analyticsTitle;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public void setSubTitleText(String subTitleText) {
        this.subTitleText = subTitleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setUrlParams(UrlRedirectionParam urlParams) {
        this.urlParams = urlParams;
    }
}
