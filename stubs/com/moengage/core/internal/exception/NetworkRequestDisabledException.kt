// Stand-in for the MoEngage SDK's NetworkRequestDisabledException.
package com.moengage.core.internal.exception

class NetworkRequestDisabledException(message: String) : Exception(message)
