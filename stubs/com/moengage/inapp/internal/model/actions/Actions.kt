// Stand-in for the MoEngage SDK's in-app action models.
package com.moengage.inapp.internal.model.actions

import com.moengage.inapp.model.enums.ActionType

internal open class DismissAction(val actionType: ActionType)
