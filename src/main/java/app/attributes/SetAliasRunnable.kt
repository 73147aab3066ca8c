package app.attributes

import android.content.Context
import com.google.android.material.R
import com.moengage.core.internal.CoreEvaluator
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.data.DataTrackingHandler
import com.moengage.core.internal.data.userattributes.UserAttributeHandler
import com.moengage.core.internal.data.userattributes.`UserAttributeHandler$setAlias$1`
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.database.entity.AttributeEntity
import org.json.JSONObject

class SetAliasRunnable(
        private val dataTrackingHandler: DataTrackingHandler,
        private val context: Context,
        private val attribute: Attribute) : Runnable{

    /**
     * Any exception is logged and swallowed, so a failed alias change never reaches the caller.
     */
    override fun run() {
        val userAttributeInstance = UserAttributeHandler(dataTrackingHandler.a)
        try {
            Logger.d(userAttributeInstance.a.d, 4, null,
                    `UserAttributeHandler$setAlias$1`(attribute),
                    {"setAlias() : will track attribute"}, 2)
            if (!R.style.S0(context, userAttributeInstance.a)) {
                Logger.d(userAttributeInstance.a.d, 2, null, null,
                        {"setAlias() : tracking disabled cannot track user attribute."}, 6)
                return
            }
            if (!userAttributeInstance.c(attribute.c)) {
                Logger.d(userAttributeInstance.a.d, 2, null, null,
                        {"setAlias() : attribute name or value not valid."}, 6)
                return
            }
            // The timestamp is taken when the runnable runs, not when it was created.
            val userAttribute = AttributeEntity(attribute.b,
                    attribute.c.toString(), System.currentTimeMillis(),
                    userAttributeInstance.a(attribute.c).toString())
            val repository = CoreInstanceProvider.i(context, userAttributeInstance.a)
            val uniqueAlias = repository.i()
            // With no stored alias, the value is tracked like an ordinary attribute through d().
            if (uniqueAlias == null) {
                userAttributeInstance.d(context, attribute)
            } else {
                // Setting the alias to the value already stored is logged and dropped.
                if (uniqueAlias == userAttribute.b) {
                    Logger.d(userAttributeInstance.a.d, 2, null, null,
                            { "setAlias(): cannot add existing unique identifier." }, 6)
                } else {
                    if (!CoreEvaluator().e(userAttributeInstance.a.c.c.h, userAttribute.b)) {
                        Logger.d(userAttributeInstance.a.d, 2, null, null,
                                {"setAlias(): Invalid attribute value: ${userAttribute.b}" }, 6)
                    } else {
                        // The entity is saved before the event is sent. The payload holds the new
                        // value under attribute.b and the previous alias under
                        // "USER_ID_MODIFIED_FROM". For example, a change from "a1" gives {name:
                        // value, "USER_ID_MODIFIED_FROM": "a1"}.
                        repository.e0(userAttribute)
                        val payload = JSONObject()
                        payload.put(attribute.b, attribute.c)
                        payload.put("USER_ID_MODIFIED_FROM", uniqueAlias)
                        R.style.O1(context, Event("EVENT_ACTION_USER_ATTRIBUTE", payload), userAttributeInstance.a)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.d(userAttributeInstance.a.d, 1, e, null,
                    {"setAlias(): "}, 4)
        }
    }

}
