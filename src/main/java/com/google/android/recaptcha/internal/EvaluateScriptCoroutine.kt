package com.google.android.recaptcha.internal

/**
 * Calls the JavaScript function [functionName] with [args] as quoted string arguments.
 *
 * @param webScriptRunner [zzcd]
 * @param functionName [String]
 * @param args [Array] of [String]
 */
internal suspend fun evaluateScript(
  webScriptRunner: zzcd,
  functionName: String,
  vararg args: String
) {
  zzcd.zza(webScriptRunner).evaluateJavascript(
    functionName +
      "(" +
      args.map { "\"" + it + "\"" }.joinToString(",") +
      ")",
    null,
  )
}
