package app.inapp.viewengine;

import com.moengage.inapp.internal.engine.ViewEngine;

import kotlin.jvm.functions.Function0;

/**
 * Reads the engine's device dimensions and status bar height when invoke() runs, so it logs the engine's values at that moment.
 */
public final class CreateInAppDeviceDimensionsMessage implements Function0 {
    public final ViewEngine engine;

    public CreateInAppDeviceDimensionsMessage(ViewEngine engine) {
        this.engine = engine;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createInApp() : Device Dimensions: " + engine.getDeviceDimensions() + " Status Bar height: " + engine.getStatusBarHeight();
    }
}
