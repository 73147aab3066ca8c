/*
 * Sealed result of a request, implemented by ResponseSuccess and ResponseFailure.
 */
package com.moengage.core.internal.rest

internal sealed interface NetworkResponse
