/*
 * Names nine data kinds; LithoDataParser matches its own string literals instead of these
 * constants.
 */
package com.brarilix.app.data;

public enum LithoDataType {
    BAR_CHART,
    METER,
    HEADER_CARD,
    IMAGE_BOTTOM_TEXT_CARD_1,
    IMAGE_BOTTOM_TEXT_CARD_2,
    TEXT_SIDE_IMAGE_CARD,
    REWARD_DATA,
    BUTTON_DATA, BACKGROUND_COLOR,

}
