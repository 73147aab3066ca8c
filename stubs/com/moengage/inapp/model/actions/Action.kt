// Stand-in for the MoEngage SDK's in-app Action: what a native in-app runs when the user acts on
// one of its widgets.
package com.moengage.inapp.model.actions

import com.moengage.inapp.model.enums.ActionType

open class Action(val actionType: ActionType) {
    override fun toString(): String = "Action(actionType=$actionType)"
}
