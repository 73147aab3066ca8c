// Stand-in for the MoEngage SDK's in-app action types.
package com.moengage.inapp.model.enums

enum class ActionType { DISMISS, NAVIGATE, TRACK_DATA, SHARE, COPY_TEXT, CALL, SMS, CUSTOM_ACTION, RATING_CHANGE }
