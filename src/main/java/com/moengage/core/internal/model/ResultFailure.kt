package com.moengage.core.internal.model

/** @suppress */
internal class ResultFailure<T>(val data: T? = null) : NetworkResult
