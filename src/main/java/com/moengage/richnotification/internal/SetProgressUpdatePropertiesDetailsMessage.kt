/*
 * Defers building a log line that shows the given ProgressProperties until invoke runs.
 */
package com.moengage.richnotification.internal

import com.moengage.richnotification.internal.models.ProgressProperties

internal class SetProgressUpdatePropertiesDetailsMessage(private val progressProperties: ProgressProperties) :
    Function0<Any> {
    override fun invoke(): String {
        // The string template uses ProgressProperties.toString for the shown details.
        return "setProgressUpdateProperties() : $progressProperties"
    }
}
