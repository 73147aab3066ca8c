// Stand-in for the MoEngage SDK's InvalidRequestException.
package com.moengage.core.internal.rest.exceptions

class InvalidRequestException(message: String) : Exception(message)
