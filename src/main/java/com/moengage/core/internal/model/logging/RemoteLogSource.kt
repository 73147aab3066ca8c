/*
 * Has exactly two constants, REMOTE_CONFIG and SDK_DEBUGGER, naming where a remote log comes from.
 */
package com.moengage.core.internal.model.logging

internal enum class RemoteLogSource {
    REMOTE_CONFIG, SDK_DEBUGGER
}
