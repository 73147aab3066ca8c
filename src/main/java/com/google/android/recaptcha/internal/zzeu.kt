/*
 * Watches the page loaded in a WebView for zzez. When the page finishes, it logs INIT_NETWORK and
 * reports the microseconds read from zzez.zzh. A blocked request or a load error fails the object
 * returned by zza.zzk() with a zzp.
 */
package com.google.android.recaptcha.internal

import android.net.Uri
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.ByteArrayInputStream
import java.util.concurrent.TimeUnit

class zzeu(@JvmField val zza: zzez) : WebViewClient() {
  override fun onLoadResource(view: WebView, url: String) {
    System.currentTimeMillis()
  }

  override fun onPageFinished(view: WebView, url: String) {
    zzez.zze(zza).zza(zzez.zzd(zza).zza(zzne.INIT_NETWORK))
    val initLatency =
      zzez.zzh(zza).zza(TimeUnit.MICROSECONDS)
    zzv.zza(zzx.zzl.zza(), initLatency)
  }

  override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
    val uri = Uri.parse(url)
    // A URI is blocked only when zzfb.zzb holds and zzfb.zza does not; every other request falls
    // through to the WebViewClient default.
    if (zzfb.zzb(uri) && !zzfb.zza(uri)) {
      val sap =
        zzp(zzn.zzc, zzl.zzac, null)
      zza.zzk().hashCode()
      uri.toString()
      zza.zzk().completeExceptionally(sap)
      // Answer the request with an empty body instead of loading it.
      return WebResourceResponse(
        "text/plain",
        "UTF-8",
        ByteArrayInputStream(byteArrayOf())
      )
    }
    return super.shouldInterceptRequest(view, url)
  }

  override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
    super.onReceivedError(view, errorCode, description, failingUrl)
    val errorReason = zzez.zzi(zza);
    val sap: zzp =
      zzp(zzn.zze, errorReason[errorCode] ?: zzl.zzY, null)
    zza.zzk().hashCode()
    sap.message
    zza.zzk().completeExceptionally(sap)
  }
}
