package com.moengage.core.config

/**
 * Configuration class for JavaScript functionality.
 * The constructor parameter is ignored; JavaScript is always reported as enabled.
 */
class JavaScriptConfig(isJavascriptEnabled: Boolean) {
    /**
     * The constructor value is not stored, so this text never varies.
     */
    override fun toString(): String {
        return "JavascriptConfig(isJavascriptEnabled=true)"
    }
}
