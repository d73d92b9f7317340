package com.google.android.gms.internal.vision;

/**
 * Stand-in for play-services-vision's rotated box of a text element under its minified name: left
 * zza, top zzb, width zzc, height zzd, angle in degrees zze.
 */
public final class zzab {

    public int zza;
    public int zzb;
    public int zzc;
    public int zzd;
    public float zze;
}
