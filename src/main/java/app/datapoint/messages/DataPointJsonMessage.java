/*
 * Stateless Function0 that returns a fixed log text. One shared INSTANCE is enough because the
 * object holds no data.
 */
package app.datapoint.messages;

import kotlin.jvm.functions.Function0;

public final class DataPointJsonMessage implements Function0 {
    public static final DataPointJsonMessage INSTANCE = new DataPointJsonMessage();

    public DataPointJsonMessage() {
    }

    @Override
    public final Object invoke() {
        return " getDataPointJson()";
    }
}
