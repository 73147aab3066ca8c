package app.threading;

import kotlin.jvm.functions.Function0;

/**
 * Stateless log text for JSON-to-map conversion in the core utilities. Callers reuse the single
 * INSTANCE.
 */
public final class JsonToMapMessage implements Function0 {
    public static final JsonToMapMessage INSTANCE = new JsonToMapMessage();

    public JsonToMapMessage() {
    }

    @Override
    public final Object invoke() {
        return "Core_MoEUtils jsonToMap()";
    }
}
