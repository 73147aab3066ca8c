/*
 * Log text supplier for image view creation in fullscreen mode. It holds the computed
 * ViewDimension and appends it to the text when invoke() runs.
 */
package app.inapp.viewengine;

import com.moengage.core.internal.model.ViewDimension;

import kotlin.jvm.functions.Function0;

public final class CreateImageViewFullscreenMessage implements Function0 {
    public final ViewDimension dimensions;

    public CreateImageViewFullscreenMessage(ViewDimension dimensions) {
        this.dimensions = dimensions;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createImageView(): fullscreen Dimensions: " + dimensions;
    }
}
