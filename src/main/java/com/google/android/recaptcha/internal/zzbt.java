/*
 * Maps integer codes to singleton zz* instances. The class itself has one instance, zza, and its
 * constructor is private; the static zza() builds the table.
 */
package com.google.android.recaptcha.internal;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt__MapsKt;

import org.jetbrains.annotations.NotNull;

public final class zzbt {

    @NotNull
    public static final zzbt zza = new zzbt();

    private zzbt() {
    }

    @NotNull
    public static final Map zza() {
        // Builds a new map from 37 pairs on each call. The keys cover 1 to 41 except 14, 28, 29
        // and 33, so a lookup of one of those, or of 0, finds no entry.
        return MapsKt__MapsKt.g(new Pair<>(39, zzcv.zza), new Pair<>(34, zzdn.zza), new Pair<>(35, zzdz.zza), new Pair<>(25, zzde.zza), new Pair<>(37, zzdx.zza), new Pair<>(21, zzcm.zza), new Pair<>(22, zzdw.zza), new Pair<>(23, zzdo.zza), new Pair<>(24, zzdb.zza), new Pair<>(1, zzdr.zza), new Pair<>(2, zzcu.zza), new Pair<>(38, zzdv.zza), new Pair<>(3, zzdf.zza), new Pair<>(41, zzcs.zza), new Pair<>(4, zzdg.zza), new Pair<>(17, zzda.zza), new Pair<>(32, zzcn.zza), new Pair<>(5, zzdi.zza), new Pair<>(31, zzco.zza), new Pair<>(36, zzcp.zza), new Pair<>(16, zzcw.zza), new Pair<>(26, zzds.zza), new Pair<>(6, zzdh.zza), new Pair<>(27, zzdq.zza), new Pair<>(8, zzdl.zza), new Pair<>(9, zzdm.zza), new Pair<>(10, zzdj.zza), new Pair<>(11, zzdk.zza), new Pair<>(12, zzdt.zza), new Pair<>(13, zzdu.zza), new Pair<>(30, zzcq.zza), new Pair<>(15, zzcr.zza), new Pair<>(20, zzct.zza), new Pair<>(7, zzdp.zza), new Pair<>(18, zzcy.zza), new Pair<>(19, zzcz.zza), new Pair<>(40, zzdy.zza));
    }
}
