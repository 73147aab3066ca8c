package com.moengage.core.internal.rest

/**
 * The type of the request.
 * Currently, 4 types of requests are supported
 *
 */
internal enum class RequestType {
    /**
     * GET is the only type that build() rejects when a body is set.
     */
    GET, POST, PUT, DELETE
}
