// Stand-in for the MoEngage SDK's SynchronizedData: a value read and written under a lock.
package com.moengage.core.internal.utils

class SynchronizedData<T>(initial: T) {
    private val lock = Any()

    private var current: T = initial

    var data: T
        get() = synchronized(lock) { current }
        set(value) = synchronized(lock) { current = value }

    val value: T get() = data

    fun update(newValue: T) {
        data = newValue
    }
}
