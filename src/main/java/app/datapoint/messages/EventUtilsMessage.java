/*
 * Stateless Function0 returning a fixed log text for the event utilities' data point JSON step;
 * callers share INSTANCE.
 */
package app.datapoint.messages;

import kotlin.jvm.functions.Function0;

public final class EventUtilsMessage implements Function0 {
    public static final EventUtilsMessage INSTANCE = new EventUtilsMessage();

    public EventUtilsMessage() {
    }

    @Override
    public final Object invoke() {
        return "Core_EventUtils getDataPointJson()";
    }
}
