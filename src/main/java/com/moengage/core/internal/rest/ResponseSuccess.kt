/*
 * Successful request result carrying the response data as a string.
 */
package com.moengage.core.internal.rest

import kotlinx.serialization.Serializable

@Serializable
internal class ResponseSuccess(val data: String) : NetworkResponse
