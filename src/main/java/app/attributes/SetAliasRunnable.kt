/*
 * Records a changed user alias when run() executes. It builds a fresh UserAttributeHandler from
 * the DataTrackingHandler's sdkInstance, then stops early if data tracking is disabled or the
 * value fails isValidAttribute(). With no stored unique id, it falls back to trackUserAttribute().
 * Otherwise it rejects a value equal to the stored id or refused by the blocked-id check. Only
 * then does it store the new id and write an EVENT_ACTION_USER_ATTRIBUTE event carrying the old
 * one. Any Exception thrown inside is logged at ERROR rather than propagated.
 */
package app.attributes

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.internal.data.isDataTrackingEnabled
import com.moengage.core.internal.data.writeDataPointToStorage
import com.moengage.core.internal.CoreEvaluator
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.data.DataTrackingHandler
import com.moengage.core.internal.data.userattributes.UserAttributeHandler
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.database.entity.AttributeEntity
import org.json.JSONObject

class SetAliasRunnable(
        private val dataTrackingHandler: DataTrackingHandler,
        private val context: Context,
        private val attribute: Attribute) : Runnable{

    override fun run() {
        val userAttributeInstance = UserAttributeHandler(dataTrackingHandler.sdkInstance)
        try {
            userAttributeInstance.sdkInstance.logger.log(LogLevel.DEBUG) { "setAlias() : will track attribute: $attribute" }
            if (!isDataTrackingEnabled(context, userAttributeInstance.sdkInstance)) {
                userAttributeInstance.sdkInstance.logger.log(LogLevel.WARN) {"setAlias() : tracking disabled cannot track user attribute."}
                return
            }
            if (!userAttributeInstance.isValidAttribute(attribute.value)) {
                userAttributeInstance.sdkInstance.logger.log(LogLevel.WARN) {"setAlias() : attribute name or value not valid."}
                return
            }
            // The entity keeps the value's toString() form, the current time in milliseconds, and
            // the type that getDataType() derives from the original value.
            val userAttribute = AttributeEntity(attribute.name,
                    attribute.value.toString(), System.currentTimeMillis(),
                    userAttributeInstance.getDataType(attribute.value).toString())
            val repository = CoreInstanceProvider.getRepository(context, userAttributeInstance.sdkInstance)
            val uniqueAlias = repository.getUserUniqueId()
            // With no stored alias, the value is tracked like an ordinary attribute through trackUserAttribute().
            if (uniqueAlias == null) {
                userAttributeInstance.trackUserAttribute(context, attribute)
            } else {
                // The stored id is compared with the string form of the new value, so an Int 5
                // against a stored "5" counts as the same id and nothing is written.
                if (uniqueAlias == userAttribute.value) {
                    userAttributeInstance.sdkInstance.logger.log(LogLevel.WARN) { "setAlias(): cannot add existing unique identifier." }
                } else {
                    // isValidUniqueId() is given the remote config's blockedUniqueIdRegex; a
                    // refused value is only logged, leaving the stored id and the event storage
                    // untouched.
                    if (!CoreEvaluator().isValidUniqueId(userAttributeInstance.sdkInstance.remoteConfig.dataTrackingConfig.blockedUniqueIdRegex, userAttribute.value)) {
                        userAttributeInstance.sdkInstance.logger.log(LogLevel.WARN) {"setAlias(): Invalid attribute value: ${userAttribute.value}" }
                    } else {
                        // The entity is saved before the event is sent. The payload holds the new
                        // value under attribute.name and the previous alias under
                        // "USER_ID_MODIFIED_FROM". For example, a change from "a1" gives {name:
                        // value, "USER_ID_MODIFIED_FROM": "a1"}.
                        repository.storeUserAttributeUniqueId(userAttribute)
                        val payload = JSONObject()
                        // The payload holds the original value object, not the string saved in the
                        // entity.
                        payload.put(attribute.name, attribute.value)
                        payload.put("USER_ID_MODIFIED_FROM", uniqueAlias)
                        writeDataPointToStorage(context, Event("EVENT_ACTION_USER_ATTRIBUTE", payload), userAttributeInstance.sdkInstance)
                    }
                }
            }
        } catch (e: Exception) {
            // Catching Exception keeps repository or storage failures inside run(); Errors are not
            // caught here.
            userAttributeInstance.sdkInstance.logger.log(LogLevel.ERROR, e) {"setAlias(): "}
        }
    }

}
