/*
 * Log text supplier for button creation. It captures a ViewDimension and appends its string form
 * to a campaign dimension prefix, but only when invoke() runs.
 */
package app.inapp.viewengine;

import com.moengage.core.internal.model.ViewDimension;

import kotlin.jvm.functions.Function0;

public final class CreateButtonCampaignDimensionMessage implements Function0 {
    public final ViewDimension dimensions;

    public CreateButtonCampaignDimensionMessage(ViewDimension dimensions) {
        this.dimensions = dimensions;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createButton() : Campaign Dimension: " + dimensions;
    }
}
