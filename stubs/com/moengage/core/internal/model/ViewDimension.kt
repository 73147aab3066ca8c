// Stand-in for the MoEngage SDK's ViewDimension.
package com.moengage.core.internal.model

class ViewDimension(var width: Int, var height: Int) {
    override fun toString() = "ViewDimension(width=$width, height=$height)"
}
