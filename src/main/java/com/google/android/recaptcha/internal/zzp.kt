/*
 * Wraps an internal error code zzn, a detail code zzl and an optional message in an exception,
 * which zzc converts to the public RecaptchaException. Prebuilt instances for JavaScript error
 * codes live in the companion map.
 */
package com.google.android.recaptcha.internal

import com.google.android.recaptcha.RecaptchaErrorCode
import com.google.android.recaptcha.RecaptchaException

class zzp constructor(
    private val zzc: zzn,
    private val zzd: zzl,
    private val zze: String?
) : Exception() {
    /**
     * Maps error codes to Recaptcha errors
     */
    private val zzf: Map<zzn, RecaptchaException> = mapOf(
        zzn.zze to RecaptchaException(RecaptchaErrorCode.NETWORK_ERROR),
        zzn.zzk to RecaptchaException(RecaptchaErrorCode.NETWORK_ERROR),
        zzn.zzf to RecaptchaException(RecaptchaErrorCode.INVALID_SITEKEY),
        zzn.zzg to RecaptchaException(RecaptchaErrorCode.INVALID_KEYTYPE),
        zzn.zzh to RecaptchaException(RecaptchaErrorCode.INVALID_PACKAGE_NAME),
        zzn.zzi to RecaptchaException(RecaptchaErrorCode.INVALID_ACTION),
        zzn.zzc to RecaptchaException(RecaptchaErrorCode.INTERNAL_ERROR)
    )

    fun zzc(): RecaptchaException {
        // The timeout detail code takes precedence over zzc. Otherwise zzc is looked up in zzf,
        // and unmapped codes fall back to INTERNAL_ERROR; for example, zzp(zzn.zze, zzl.zzm, null)
        // yields NETWORK_ERROR.
        return if (zzd == zzl.zzT) {
            return RecaptchaException(RecaptchaErrorCode.INVALID_TIMEOUT)
        } else zzf[zzc] ?: RecaptchaException(RecaptchaErrorCode.INTERNAL_ERROR)
    }

    fun zza(): zzl = zzd

    fun zzb(): zzn = zzc

    fun zzd(): String? = zze

    /**
     * Lookups return shared instances, so their stack traces point at class initialisation, not
     * the throw site. JS_INTERNAL_ERROR and JS_PROGRAM_ERROR share zzn.zzc and differ only in zzl.
     */
    companion object {
        /**
         * Maps Javascript error codes to Recaptcha errors
         */
        val zzb: Map<zzpb, zzp> = mapOf(
            zzpb.JS_NETWORK_ERROR to zzp(zzn.zze, zzl.zzm, null),
            zzpb.JS_INTERNAL_ERROR to zzp(zzn.zzc, zzl.zzk, null),
            zzpb.JS_INVALID_SITE_KEY to zzp(zzn.zzf, zzl.zzn, null),
            zzpb.JS_INVALID_SITE_KEY_TYPE to zzp(zzn.zzg, zzl.zzo, null),
            zzpb.JS_THIRD_PARTY_APP_PACKAGE_NAME_NOT_ALLOWED to zzp(zzn.zzh, zzl.zzp, null),
            zzpb.JS_INVALID_ACTION to zzp(zzn.zzi, zzl.zzq, null),
            zzpb.JS_PROGRAM_ERROR to zzp(zzn.zzc, zzl.zzu, null)
        )
    }
}
