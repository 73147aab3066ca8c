// Stand-in for the MoEngage SDK's nudge positions.
package com.moengage.inapp.model.enums

enum class InAppPosition { TOP, BOTTOM, BOTTOM_LEFT, BOTTOM_RIGHT, ANY }
