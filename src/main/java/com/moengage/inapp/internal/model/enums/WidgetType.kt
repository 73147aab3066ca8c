/*
 * Tells a single widget apart from a container.
 */
package com.moengage.inapp.internal.model.enums

internal enum class WidgetType {
    WIDGET,
    CONTAINER
}
