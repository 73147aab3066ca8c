package com.moengage.core.internal.model

/** @suppress */
internal sealed interface NetworkResult
