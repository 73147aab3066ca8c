/*
 * Holds the layout, styling and behaviour settings for one dynamically built view, such as sizes,
 * padding, margins, gravity, tint, elevation, URIs linking it to parent and data entries, click
 * and back-press actions, analytics text and a free-form bundle. Values are stored as given and
 * converted only when read. Size, padding, margin and tint-mode strings go through
 * DynamicViewHelper.convertStringToPx. Elevation and minimum sizes go through
 * DynamicViewHelper.convertDPtoPx, the tint through Color.parseColor, and the permissions string
 * is split into an array. getLayoutGravity also writes back a default, so reading it changes
 * state.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import android.graphics.Color;
import android.view.ViewGroup.LayoutParams;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.ThirdPartySdkEvent;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ViewData {
    public boolean hapticFeedBack = false;
    public int layoutGravity;
    /**
     * Size, padding, margin and tint values are kept as raw strings and converted by the matching
     * getter on every call; because these fields are public, reading or assigning them directly
     * skips that conversion.
     */
    public String uri, layout_width, layout_height, id, parentDataUri, dataUri, parentUri,
            component_view_type,
            onClick,
            //padding
            padding,
            paddingLeft,
            paddingRight,
            paddingTop,
            paddingBottom,
            //margin
            margin,
            marginLeft,
            marginRight,
            marginTop,
            marginBottom,
            backgroundTint,
            backgroundTintMode;
    private String tag, baseUri = null,
            domainUri = null,
            permissions,
            parentBaseUri = null,
            sendValue, documentUri, documentUriName,
            outlineAmbientShadowColor, outlineSpotShadowColor;
    /**
     * rotation and elevation start at 0, and weight and weightSum also stay 0 until set; elevation
     * is converted only inside getElevation.
     */
    private float rotation = 0, weight, weightSum, elevation = 0;
    private UrlRedirectionParam onLoadParam, backPressParam;
    /**
     * These flags stay false until their setters are called.
     */
    private boolean updateUserData, isVisible, refreshFragOnResume, hideBottomNav, backPressDisabled;
    /**
     * visibility is returned as stored, while minWidth and minHeight go through
     * DynamicViewHelper.convertDPtoPx on each read.
     */
    private int visibility, minWidth, minHeight;
    /**
     * Stays null until setBundle runs or the field is assigned; getBundle hands out this same map.
     */
    public Map<String, Object> bundle;
    public CustomBackground background;
    private String analyticsComponentText, analyticsComponentTitle;
    private ThirdPartySdkEvent thirdPartySdkEvent;

    public ViewData() {
    }

    public boolean doUpdateUserData() {
        return updateUserData;
    }

    public String getAnalyticsComponentText() {
        return analyticsComponentText;
    }

    public String getAnalyticsComponentTitle() {
        return analyticsComponentTitle;
    }

    public UrlRedirectionParam getBackPressParam() {
        return backPressParam;
    }

    public CustomBackground getBackground() {
        return background;
    }

    public int getBackgroundTint() {
        // A null tint yields 0, the same int as a fully transparent color, so callers cannot tell
        // unset from transparent; otherwise Color.parseColor accepts forms such as "#RRGGBB" or
        // "#AARRGGBB" and throws IllegalArgumentException for text it cannot parse.
        return backgroundTint == null ? 0 : Color.parseColor(backgroundTint);
    }

    public int getBackgroundTintMode() {
        // The mode string goes through the same pixel helper as margins and padding, not through
        // color parsing.
        return DynamicViewHelper.convertStringToPx(backgroundTintMode);
    }

    public String getBaseUri() {
        return baseUri;
    }

    public Map<String, Object> getBundle() {
        return bundle;
    }

    public String getComponent_view_type() {
        return component_view_type;
    }

    public String getDataUri() {
        return dataUri;
    }

    public String getDocumentUri() {
        return documentUri;
    }

    public String getDocumentUriName() {
        return documentUriName;
    }

    public String getDomainUri() {
        return domainUri;
    }

    public float getElevation() {
        // Returns the helper's result for the stored value, not the value given to setElevation.
        return DynamicViewHelper.convertDPtoPx(elevation);
    }

    public String getId() {
        return id;
    }

    public int getLayoutGravity() {
        // A stored 0, which is also the unset default, is replaced by -1 and written back, so this
        // getter never returns 0; a later setLayoutGravity(0) turns into -1 again on the next
        // read.
        if (layoutGravity == 0) {
            layoutGravity = -1;
        }
        return layoutGravity;
    }

    /**
     * Get the layout parameter for width / height
     * (Value will be either LayoutParam.WRAP_CONTENT / LayoutParam.MATCH_PARENT / a Px value)
     *
     * @return Integer
     */
    public int getLayoutParam(String layoutParam) {
        // The strings "-2" and "-1" equal the framework values of WRAP_CONTENT and MATCH_PARENT,
        // and null also means WRAP_CONTENT, so an unset width or height wraps its content; for
        // example layout_width "-1" gives MATCH_PARENT.
        if (layoutParam == null || layoutParam.equals("-2")) {
            return LayoutParams.WRAP_CONTENT;
        }
        if (layoutParam.equals("-1")) {
            return LayoutParams.MATCH_PARENT;
        }
        // Any other text, including other negative numbers, is handed to
        // DynamicViewHelper.convertStringToPx and its result returned unchanged.
        return DynamicViewHelper.convertStringToPx(layoutParam);
    }

    /**
     * Width and height both go through getLayoutParam, so they follow the same null, "-2" and "-1"
     * rules.
     */
    public int getLayout_height() {
        return getLayoutParam(layout_height);
    }

    public int getLayout_width() {
        return getLayoutParam(layout_width);
    }

    public int getMargin() {
        // The combined margin and each per-side margin are converted separately on every call;
        // nothing here picks one over the other, and the padding getters work the same way.
        return DynamicViewHelper.convertStringToPx(margin);
    }

    public int getMarginBottom() {
        return DynamicViewHelper.convertStringToPx(marginBottom);
    }

    public int getMarginLeft() {
        return DynamicViewHelper.convertStringToPx(marginLeft);
    }

    public int getMarginRight() {
        return DynamicViewHelper.convertStringToPx(marginRight);
    }

    public int getMarginTop() {
        return DynamicViewHelper.convertStringToPx(marginTop);
    }

    public int getMinHeight() {
        // Minimum sizes are converted on each read, with the unset default of 0 passed to the
        // helper as is.
        return DynamicViewHelper.convertDPtoPx(minHeight);
    }

    public int getMinWidth() {
        return DynamicViewHelper.convertDPtoPx(minWidth);
    }

    public String getOnClick() {
        return onClick;
    }

    public UrlRedirectionParam getOnLoadParam() {
        return onLoadParam;
    }

    public String getOutlineAmbientShadowColor() {
        return outlineAmbientShadowColor;
    }

    public String getOutlineSpotShadowColor() {
        return outlineSpotShadowColor;
    }

    public int getPadding() {
        return DynamicViewHelper.convertStringToPx(padding);
    }

    public int getPaddingBottom() {
        return DynamicViewHelper.convertStringToPx(paddingBottom);
    }

    public int getPaddingLeft() {
        return DynamicViewHelper.convertStringToPx(paddingLeft);
    }

    public int getPaddingRight() {
        return DynamicViewHelper.convertStringToPx(paddingRight);
    }

    public int getPaddingTop() {
        return DynamicViewHelper.convertStringToPx(paddingTop);
    }

    public String getParentBaseUri() {
        return parentBaseUri;
    }

    public String getParentDataUri() {
        return parentDataUri;
    }

    public String getParentUri() {
        return parentUri;
    }

    public String[] getPermissions() {
        // The stored string holds permissions joined by "%%"; split treats it as a regex, but % is
        // not special there, so "a%%b" gives {"a", "b"}. String.split drops trailing empty
        // entries, and null is returned when nothing was set, so callers must check for null.
        return permissions == null ? null : permissions.split("%%");
    }

    public float getRotation() {
        return rotation;
    }

    public String getSendValue() {
        return sendValue;
    }

    public String getTag() {
        return tag;
    }

    public ThirdPartySdkEvent getThirdPartySdkEvent() {
        return thirdPartySdkEvent;
    }

    public String getUri() {
        return uri;
    }

    public int getVisibility() {
        // Returned as the raw int given to setVisibility; it is separate from the isVisible flag
        // and neither updates the other.
        return visibility;
    }

    public float getWeight() {
        return weight;
    }

    public float getWeightSum() {
        return weightSum;
    }

    public boolean isBackPressDisabled() {
        return backPressDisabled;
    }

    public boolean isHapticFeedBack() {
        return hapticFeedBack;
    }

    public boolean isHideBottomNav() {
        return hideBottomNav;
    }

    public boolean isRefreshFragOnResume() {
        return refreshFragOnResume;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setAnalyticsComponentText(String analyticsComponentText) {
        this.analyticsComponentText = analyticsComponentText;
    }

    public void setAnalyticsComponentTitle(String analyticsComponentTitle) {
        this.analyticsComponentTitle = analyticsComponentTitle;
    }

    public void setBackPressDisabled(boolean backPressDisabled) {
        this.backPressDisabled = backPressDisabled;
    }

    public void setBackPressParam(UrlRedirectionParam backPressParam) {
        this.backPressParam = backPressParam;
    }

    public void setBackground(CustomBackground background) {
        this.background = background;
    }

    public void setBackgroundTint(String backgroundTint) {
        this.backgroundTint = backgroundTint;
    }

    public void setBackgroundTintMode(String backgroundTintMode) {
        this.backgroundTintMode = backgroundTintMode;
    }

    public void setBaseUri(String baseUri) {
        this.baseUri = baseUri;
    }

    public void setBundle(JSONObject jsonObject) {
        // Parses the JSON text with Gson into a new HashMap, replacing any earlier bundle; Gson's
        // default Object handling turns JSON numbers into Double, nested objects into maps and
        // arrays into lists. A null argument throws NullPointerException at toString.
        bundle = new Gson().fromJson(jsonObject.toString(), new TypeToken<HashMap<String, Object>>() {
        }.getType());
    }

    public void setComponent_view_type(String component_view_type) {
        this.component_view_type = component_view_type;
    }

    public void setDataUri(String dataUri) {
        this.dataUri = dataUri;
    }

    public void setDocumentUri(String documentUri) {
        this.documentUri = documentUri;
    }

    public void setDocumentUriName(String documentUriName) {
        this.documentUriName = documentUriName;
    }

    /**
     * Unlike the other setters here it returns this, so calls can be chained.
     */
    public ViewData setDomainUri(String domainUri) {
        this.domainUri = domainUri;
        return this;
    }

    public void setElevation(float elevation) {
        this.elevation = elevation;
    }

    public void setHapticFeedBack(boolean hapticFeedBack) {
        this.hapticFeedBack = hapticFeedBack;
    }

    public void setHideBottomNav(boolean hideBottomNav) {
        this.hideBottomNav = hideBottomNav;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLayoutGravity(int layoutGravity) {
        // A 0 stored here reads back as -1 through getLayoutGravity.
        this.layoutGravity = layoutGravity;
    }

    public void setLayout_height(String layout_height) {
        this.layout_height = layout_height;
    }

    public void setLayout_width(String layout_width) {
        this.layout_width = layout_width;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public void setMarginBottom(String marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setMarginLeft(String marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginRight(String marginRight) {
        this.marginRight = marginRight;
    }

    public void setMarginTop(String marginTop) {
        this.marginTop = marginTop;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public void setOnClick(String onClick) {
        this.onClick = onClick;
    }

    public void setOnLoadParam(UrlRedirectionParam onLoadParam) {
        this.onLoadParam = onLoadParam;
    }

    public void setOutlineAmbientShadowColor(String outlineAmbientShadowColor) {
        this.outlineAmbientShadowColor = outlineAmbientShadowColor;
    }

    public void setOutlineSpotShadowColor(String outlineSpotShadowColor) {
        this.outlineSpotShadowColor = outlineSpotShadowColor;
    }

    public void setPadding(String padding) {
        this.padding = padding;
    }

    public void setPaddingBottom(String paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setPaddingLeft(String paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPaddingRight(String paddingRight) {
        this.paddingRight = paddingRight;
    }

    public void setPaddingTop(String paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setParentBaseUri(String parentBaseUri) {
        this.parentBaseUri = parentBaseUri;
    }

    public void setParentDataUri(String parentDataUri) {
        this.parentDataUri = parentDataUri;
    }

    public void setParentUri(String parentUri) {
        this.parentUri = parentUri;
    }

    public void setPermissions(String permissions) {
        // Expects permissions joined by "%%" in one string, which getPermissions splits.
        this.permissions = permissions;
    }

    public void setRefreshFragOnResume(boolean refreshFragOnResume) {
        this.refreshFragOnResume = refreshFragOnResume;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setSendValue(String sendValue) {
        this.sendValue = sendValue;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setThirdPartySdkEvent(ThirdPartySdkEvent thirdPartySdkEvent) {
        this.thirdPartySdkEvent = thirdPartySdkEvent;
    }

    public void setUpdateUserData(boolean updateUserData) {
        this.updateUserData = updateUserData;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setWeightSum(float weightSum) {
        this.weightSum = weightSum;
    }
}
