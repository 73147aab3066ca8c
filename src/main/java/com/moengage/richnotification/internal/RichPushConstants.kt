/*
 * Template-name sets and a manufacturer set, compared against plain strings.
 */
package com.moengage.richnotification.internal

/**
 * Every entry here also appears in supportedTemplates.
 */
internal val timerTemplates = setOf("stylizedBasic", "imageBanner", "timer", "timerWithProgressbar")

internal val supportedTemplates = setOf(
    "stylizedBasic",
    "imageCarousel",
    "imageBanner",
    "imageBannerText",
    "timer",
    "timerWithProgressbar"
)

/**
 * Holds only the uppercase form, so a plain contains check matches that exact spelling.
 */
internal val vivoManufacturers = setOf("VIVO")
