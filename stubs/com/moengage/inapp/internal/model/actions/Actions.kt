// Stand-in for the MoEngage SDK's in-app action models.
package com.moengage.inapp.internal.model.actions

import com.moengage.inapp.model.actions.Action
import com.moengage.inapp.model.enums.ActionType

internal open class DismissAction(actionType: ActionType) : Action(actionType)
