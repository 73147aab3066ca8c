/*
 * Pairs a WebView with a coroutine scope. zzb starts a zzcc job in that scope with the script and
 * the arguments. The static zza exposes the WebView to other classes.
 */
package com.google.android.recaptcha.internal;

import android.webkit.WebView;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Arrays;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

public final class zzcd {

    @NotNull
    private final CoroutineScope zzb;

    @NotNull
    private final WebView zza;

    public zzcd(@NotNull WebView webView, @NotNull CoroutineScope coroutineScope) {
        this.zza = webView;
        this.zzb = coroutineScope;
    }

    public static final WebView zza(zzcd runner) {
        return runner.zza;
    }

    public final void zzb(@NotNull String script, @NotNull String... args) {
        // The varargs array is copied, so if the caller later changes the array it passed, the
        // started job is not affected.
        RxJavaPlugins.S0(this.zzb, null, null, new zzcc((String[]) Arrays.copyOf(args, args.length), this, script, null), 3, null);
    }
}
