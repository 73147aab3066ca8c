// Stand-in for the MoEngage SDK's actions a native in-app's widgets carry, besides dismissal.
package com.moengage.inapp.internal.model.actions

import com.moengage.inapp.internal.model.enums.DataTrackType
import com.moengage.inapp.model.actions.Action
import com.moengage.inapp.model.enums.ActionType

/** Opens a deep link or web page (navigationUrl), with keyValuePairs added as query parameters. */
internal class NavigationAction(
    actionType: ActionType,
    val navigationUrl: String,
    val keyValuePairs: Map<String, Any>
) : Action(actionType) {
    override fun toString(): String = "NavigationAction(navigationUrl=$navigationUrl, keyValuePairs=$keyValuePairs)"
}

/** Tracks an event (name, with attributes) or sets a user attribute (name = value). */
internal class TrackAction(
    actionType: ActionType,
    val trackType: DataTrackType,
    val name: String,
    var value: String?,
    val attributes: Map<String, Any>
) : Action(actionType) {
    override fun toString(): String = "TrackAction(trackType=$trackType, name=$name, value=$value, attributes=$attributes)"
}

/** Hands keyValuePairs to the app. */
internal class CustomAction(actionType: ActionType, val keyValuePairs: Map<String, Any>) : Action(actionType) {
    override fun toString(): String = "CustomAction(keyValuePairs=$keyValuePairs)"
}

/** Runs its actions when a rating widget's value changes. */
internal class RatingChangeAction(actionType: ActionType, val actions: List<Action>) : Action(actionType) {
    override fun toString(): String = "RatingChangeAction(actions=$actions)"
}
