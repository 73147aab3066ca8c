package com.moengage.core.config

internal object MoEDefaultConfig {
    val emptyClasses = setOf<Class<*>>()
    /**
     * Alias of the same empty set instance, not a copy; defaultNames below is that instance too.
     */
    val defaultClasses = emptyClasses

    // Same (empty) set, reinterpreted as a set of names
    @Suppress("UNCHECKED_CAST")
    val defaultNames = defaultClasses as Set<String>
}
