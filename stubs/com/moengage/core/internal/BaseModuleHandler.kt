// Stand-in for the MoEngage SDK's BaseModuleHandler: what every optional module reports about itself.
package com.moengage.core.internal

import com.moengage.core.internal.model.ModuleInfo

interface BaseModuleHandler {
    fun getModuleInfo(): List<ModuleInfo>
}
