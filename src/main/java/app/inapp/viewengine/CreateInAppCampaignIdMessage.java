package app.inapp.viewengine;

import com.moengage.inapp.internal.engine.ViewEngine;

import kotlin.jvm.functions.Function0;

/**
 * Reads the campaign id only when invoke() runs; if the payload is null at that point, the call throws
 * NullPointerException.
 */
public final class CreateInAppCampaignIdMessage implements Function0 {
    public final ViewEngine engine;

    public CreateInAppCampaignIdMessage(ViewEngine engine) {
        this.engine = engine;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createInApp() : Will try to create in-app view for campaign-id: " + engine.getPayload().getCampaignId();
    }
}
