/*
 * Log text supplier for image view creation. It captures the campaign's ViewDimension and
 * concatenates that value's string form after a fixed prefix only when invoke() is called.
 */
package app.inapp.viewengine;

import com.moengage.core.internal.model.ViewDimension;

import kotlin.jvm.functions.Function0;

public final class CreateImageViewCampaignDimensionMessage implements Function0 {
    public final ViewDimension dimensions;

    public CreateImageViewCampaignDimensionMessage(ViewDimension dimensions) {
        this.dimensions = dimensions;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createImageView() : Campaign Dimension: " + dimensions;
    }
}
