/*
 * Validates a unique-id attribute and, when run() executes, passes it to
 * UserAttributeHandler.trackUserAttribute() through a handler built from the DataTrackingHandler's
 * sdkInstance.
 */
package app.attributes

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.internal.data.DataTrackingHandler
import com.moengage.core.internal.data.userattributes.UserAttributeHandler
import com.moengage.core.internal.model.Attribute

class SetUniqueIdRunnable(
        private val dataTrackingHandler: DataTrackingHandler,
        private val context: Context,
        private val attribute: Attribute) : Runnable{

    /**
     * Unlike SetAliasRunnable, there is no isDataTrackingEnabled check and no stored-alias comparison. Only
     * isValidAttribute() gates trackUserAttribute(), and exceptions are not caught.
     */
    override fun run() {
        // A new UserAttributeHandler is built from the current sdkInstance on every run.
        val userAttributeInstance = UserAttributeHandler(dataTrackingHandler.sdkInstance)

        userAttributeInstance.sdkInstance.logger.log(LogLevel.DEBUG) { "setUniqueId() : will set unique id $attribute" }
        // An invalid value is only logged at WARN, and run() returns without tracking anything.
        if (!userAttributeInstance.isValidAttribute(attribute.value)) {
            userAttributeInstance.sdkInstance.logger.log(LogLevel.WARN) { "setUniqueId() : attribute name or value not valid." }
            return
        }

        userAttributeInstance.trackUserAttribute(context, attribute)
    }

}
