package inapp.html

import com.moengage.inapp.internal.html.HtmlJavaScriptInterface
import com.moengage.inapp.internal.model.actions.DismissAction
import com.moengage.inapp.model.enums.ActionType

internal class DismissActionRunnable(val javaScriptInterface: HtmlJavaScriptInterface) :
    Runnable {

    override fun run() {
        val action = DismissAction(ActionType.DISMISS)
        val meta = javaScriptInterface.payload
        // When payload is null the dismiss action is dropped with no log or error.
        if (meta != null) javaScriptInterface.actionHandler.onActionPerformed(
            meta, action, meta.campaignId
        )

    }
}
