/*
 * A TimerTask: each run passes a new zzbk job for the held zzbm to RxJavaPlugins.S0, along with
 * the scope that zzbm.zzd returns.
 */
package com.google.android.recaptcha.internal;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.TimerTask;

public final class zzbj extends TimerTask {

    public final zzbm zza;

    public zzbj(zzbm cacheManager) {
        this.zza = cacheManager;
    }

    @Override
    public final void run() {
        zzbm cacheManager = this.zza;
        RxJavaPlugins.S0(zzbm.zzd(cacheManager), null, null, new zzbk(cacheManager, null), 3, null);
    }
}
