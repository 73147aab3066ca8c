/*
 * Stateless log text for video view creation. It carries no data, so the shared INSTANCE is
 * reused.
 */
package app.inapp.viewengine;

import kotlin.jvm.functions.Function0;

public final class CreateVideoViewMessage implements Function0 {
    public static final CreateVideoViewMessage INSTANCE = new CreateVideoViewMessage();

    public CreateVideoViewMessage() {
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createVideoView(): ";
    }
}
