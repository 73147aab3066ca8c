package com.moengage.pushbase.internal.repository

// Maps the "m_"-prefixed action keys of a push payload to action type names.
@JvmField
val actionNameMap: HashMap<String, String> = hashMapOf(
    "m_nav" to "navigate",
    "m_track" to "track",
    "m_share" to "share",
    "m_call" to "call",
    "m_copy" to "copy",
    "m_set" to "track",
    "m_remind_exact" to "snooze",
    "m_remind_inexact" to "remindLater",
    "m_custom" to "custom"
)
