/*
 * Declares the three environment values LIVE, TEST and DEFAULT.
 */
package com.moengage.core.model.environment

public enum class MoEngageEnvironment {

    LIVE,

    TEST,

    DEFAULT
}
