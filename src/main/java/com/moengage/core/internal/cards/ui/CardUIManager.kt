/*
 * Holds an optional card UI handler, located by reflection on first access.
 */
package com.moengage.core.internal.cards.ui

import com.moengage.core.LogLevel
import com.moengage.core.internal.logger.Logger

object CardUIManager {

    /**
     * lazy runs this block only once, so a null from a missing class or a wrong type stays cached
     * and is never retried.
     */
    private val handler: CardUIHandler? by lazy {
        try {
            Class.forName("com.moengage.cards.ui.internal.CardUIHandlerImpl")
                .newInstance() as? CardUIHandler
        } catch (exception: Throwable) {
            Logger.print(LogLevel.INFO) { "Core_CardUIManager loadHandler() : CardsUI module not found" }
            null
        }
    }
}
