// Stand-in for the MoEngage SDK's in-app exceptions.
package com.moengage.inapp.internal.exceptions

class ParseException(message: String) : Exception(message)

class CouldNotCreateViewException(message: String) : Exception(message)
