// Stand-in for the MoEngage SDK's RemoteLogConfig.
package com.moengage.core.internal.model.remoteconfig

class RemoteLogConfig(val logLevel: Int, val isEnabled: Boolean)
