package app.threading;

import kotlin.jvm.functions.Function0;

/**
 * Stateless log text reporting that the Glide library could not be found. It is shared through
 * INSTANCE because it holds no data.
 */
public final class GlideMissingMessage implements Function0 {
    public static final GlideMissingMessage INSTANCE = new GlideMissingMessage();

    public GlideMissingMessage() {
    }

    @Override
    public final Object invoke() {
        return "Core_MoEUtils hasGlideSupport() Glide library not found";
    }
}
