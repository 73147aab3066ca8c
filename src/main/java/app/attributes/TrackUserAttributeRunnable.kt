package app.attributes

import android.content.Context
import com.moengage.core.internal.data.DataTrackingHandler
import com.moengage.core.internal.data.userattributes.UserAttributeHandler
import com.moengage.core.internal.model.Attribute

class TrackUserAttributeRunnable(
        private val dataTrackingHandler: DataTrackingHandler,
        private val context: Context,
        private val attribute: Attribute) : Runnable{

    /**
     * There is no validity or tracking check here; the attribute goes straight to trackUserAttribute() through a
     * new handler built on each run.
     */
    override fun run() {
        val userAttributeHandler = UserAttributeHandler(dataTrackingHandler.sdkInstance)
        userAttributeHandler.trackUserAttribute(context, attribute)
    }
}
