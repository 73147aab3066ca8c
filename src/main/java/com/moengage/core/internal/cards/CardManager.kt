package com.moengage.core.internal.cards

import com.moengage.core.internal.logger.Logger

object CardManager {

    var handler: CardHandler? = null

    init {
        try {
            // Any failure, including a missing class or a failed cast, leaves handler null instead
            // of throwing.
            handler = Class.forName("com.moengage.cards.core.internal.CardHandlerImpl").newInstance() as CardHandler
        } catch (exception: Throwable) {
            Logger.print(3) { "Core_CardManager loadHandler() : Card module not found." }
        }
    }
}
