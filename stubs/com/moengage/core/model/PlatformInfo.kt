// Stand-in for the MoEngage SDK's PlatformInfo: the platform the app runs on and its version,
// sent with every request.
package com.moengage.core.model

class PlatformInfo(val platformType: String, val platformVersion: Int)
