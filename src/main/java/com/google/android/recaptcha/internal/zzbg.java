/*
 * Tracks pending zzbb requests and reports each one once. zzc registers a zzbf entry for a
 * request. zza (code 3) or zzb (code 4, with an error message built from a zzp) then calls zze.
 * zze asks the entry to build an event, wraps it in a zzpd envelope, records a timing metric
 * chosen by the request's mode, passes the envelope to the listener, and drops the entry. zze does
 * nothing for a request that was never registered or was already reported.
 */
package com.google.android.recaptcha.internal;

import android.content.Context;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class zzbg {

    @NotNull
    private final zzab zzc;

    @NotNull
    private final zzt zzf;

    @NotNull
    private final Context zzb;

    @NotNull
    private final zzbh zzd;

    @NotNull
    private final HashMap<zzbb, zzbf> zze = new HashMap<>();

    @NotNull
    private final String zza;

    public zzbg(@NotNull String token, @NotNull Context context, @NotNull zzab client, @NotNull zzt clock, @NotNull zzbh listener) {
        this.zza = token;
        this.zzb = context;
        this.zzc = client;
        this.zzf = clock;
        this.zzd = listener;
    }

    public static void zzc(zzbg taskRegistry, zzbb tokenRequest, zzac serviceHolder, int i, Object obj) {
        // A fresh holder is always created; the passed one is not used.
        zzac holder = new zzac();
        // The entry carries the registry's token together with the request.
        zzbf entry = new zzbf(tokenRequest, taskRegistry.zza, holder);
        taskRegistry.zze.put(tokenRequest, entry);
    }

    public final void zza(@NotNull zzbb tokenRequest) {
        // Reports with code 3 and no error message.
        zze(tokenRequest, 3, null);
    }

    public final void zzb(@NotNull zzbb tokenRequest, @NotNull zzp error, String message) {
        // The message stores the zzb().zza() value as text and the zza().zza() value as an int.
        String valueOf = String.valueOf(error.zzb().zza());
        int value = error.zza().zza();
        String detail = error.zzd();
        zzmq newBuilder = zzmr.zzg();
        newBuilder.zzp(valueOf);
        newBuilder.zzd(value);
        // The detail is set only when present, so a null zzd() leaves that builder field unset.
        if (detail != null) {
            newBuilder.zze(detail);
        }
        zze(tokenRequest, 4, (zzmr) newBuilder.zzj());
    }

    public final void zzd(@NotNull zzpd envelopeMessage) {
        this.zzd.zza(envelopeMessage);
    }

    public final void zze(@NotNull zzbb tokenRequest, final @NotNull int i, final zzmr eventMessage) {
        zzbf entry = this.zze.get(tokenRequest);
        // An unknown or already reported request is skipped, so each registration yields at most
        // one envelope.
        if (entry != null) {
            zznf buildEvent = entry.zza(i, eventMessage, this.zzb);
            zzpc newBuilder = zzpd.zzi();
            newBuilder.zzd(buildEvent);
            zzpd envelopeMessage = (zzpd) newBuilder.zzj();
            zzv metrics = zzv.zza;
            zzne mode = tokenRequest.zza();
            // zzf() is scaled by 1000 before recording, so 2 becomes 2000.
            long timeMillis = buildEvent.zzf() * 1000L;
            zzne unknownMode = zzne.UNKNOWN;
            zzx metric;
            // Picks the metric that matches the request type.
            switch (mode.ordinal()) {
                case 1:
                    metric = zzx.zzd;
                    break;
                case 2:
                    metric = zzx.zze;
                    break;
                case 5:
                    metric = zzx.zzf;
                    break;
                case 6:
                    metric = zzx.zzg;
                    break;
                case 12:
                    metric = zzx.zzh;
                    break;
                case 13:
                    metric = zzx.zzi;
                    break;
                case 14:
                    metric = zzx.zzj;
                    break;
                case 24:
                    metric = zzx.zzk;
                    break;
                // Any ordinal not listed, such as 0 or 3, falls back to zzx.zzb.
                default:
                    metric = zzx.zzb;
                    break;
            }
            // The metric is recorded before the envelope goes to the listener.
            metrics.zza(metric.zza(), timeMillis);
            zzd(envelopeMessage);
            // Removing the entry after dispatch makes a second zze call for the same request a
            // no-op.
            zzbf remove = this.zze.remove(tokenRequest);
        }
    }
}
