package com.brarilix.app.data;

/**
 * A card of a server-driven Litho page, read from JSON.
 */
public interface GenericData {
    LithoDataType getDataType();
}
