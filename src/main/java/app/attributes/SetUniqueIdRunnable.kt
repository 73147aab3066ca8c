package app.attributes

import android.content.Context
import com.moengage.core.internal.data.DataTrackingHandler
import com.moengage.core.internal.data.userattributes.UserAttributeHandler
import com.moengage.core.internal.data.userattributes.`UserAttributeHandler$setUniqueId$1`
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.Attribute

class SetUniqueIdRunnable(
        private val dataTrackingHandler: DataTrackingHandler,
        private val context: Context,
        private val attribute: Attribute) : Runnable{

    /**
     * Unlike SetAliasRunnable, there is no S0 check and no stored-alias comparison. Only c() gates
     * d(), and exceptions are not caught.
     */
    override fun run() {
        val userAttributeInstance = UserAttributeHandler(dataTrackingHandler.a)

        Logger.d(userAttributeInstance.a.d, 4, null,
                `UserAttributeHandler$setUniqueId$1`(attribute),
                { "setUniqueId() : will set unique id" }, 2)
        // An invalid value is logged and dropped.
        if (!userAttributeInstance.c(attribute.c)) {
            Logger.d(userAttributeInstance.a.d, 2, null, null,
                    { "setUniqueId() : attribute name or value not valid." }, 6)
            return
        }

        userAttributeInstance.d(context, attribute)
    }

}
