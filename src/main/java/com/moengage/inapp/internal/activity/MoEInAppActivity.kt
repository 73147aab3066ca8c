/*
 * A FragmentActivity whose only added behaviour is writing one log line through Logger when it is
 * destroyed.
 */
package com.moengage.inapp.internal.activity

import androidx.fragment.app.FragmentActivity
import com.moengage.core.internal.logger.Logger

internal class MoEInAppActivity: FragmentActivity() {

    val tag = "InApp_8.4.0_MoEInAppActivity"

    override fun onDestroy() {
        super.onDestroy()
        Logger.log { "$tag onDestroy() : Destroying activity." }
    }
}
