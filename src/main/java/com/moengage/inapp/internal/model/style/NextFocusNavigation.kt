/*
 * Holds four integer targets for moving focus up, right, down and left, compared by value.
 */
package com.moengage.inapp.internal.model.style

class NextFocusNavigation(
    val up: Int,
    val right: Int,
    val down: Int,
    val left: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NextFocusNavigation) return false

        if (up != other.up) return false
        if (right != other.right) return false
        if (down != other.down) return false
        return left == other.left
    }

    /**
     * Folds up, right, down, left in order with factor 31. For example, all four set to 1 gives
     * ((1*31+1)*31+1)*31+1 = 30784.
     */
    override fun hashCode(): Int {
        var result = up
        result = 31 * result + right
        result = 31 * result + down
        result = 31 * result + left
        return result
    }

    override fun toString(): String {
        return "NextFocusNavigation(up=$up, right=$right, down=$down, left=$left)"
    }
}
