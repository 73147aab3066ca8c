package com.moengage.inapp.internal.engine.nudges;

import android.widget.FrameLayout;
import android.widget.ImageView;
import com.moengage.core.internal.model.ViewDimension;
import com.moengage.inapp.internal.model.style.ContainerStyle;

/**
 * What a nudge shows and how big it is now: it is the layout params of the nudge's media view, plus
 * its colours, controls and the sizes a swipe moves it between.
 */
public final class NudgeState extends FrameLayout.LayoutParams {
    public final String campaignId;
    /** The primary container's style, its margins in pixels. */
    public final ContainerStyle containerStyle;
    /** ARGB colour behind the media. */
    public final int background;
    public final int muteImage;
    public final int unMuteImage;
    public boolean isExpanded;
    /** The volume control; null when the nudge shows none. */
    public ImageView soundIcon;
    public ViewDimension minimisedDimension;
    public ViewDimension expandedDimension;

    public NudgeState(String campaignId, ContainerStyle containerStyle, int background, int width, int height,
                      int muteImage, int unMuteImage) {
        super(width, height);
        this.campaignId = campaignId;
        this.containerStyle = containerStyle;
        this.background = background;
        this.muteImage = muteImage;
        this.unMuteImage = unMuteImage;
    }
}
