package com.moengage.core.internal.model

/** @suppress */
internal class ResultSuccess<T>(val data: T) : NetworkResult
