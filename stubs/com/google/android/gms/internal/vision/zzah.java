package com.google.android.gms.internal.vision;

/** Stand-in for play-services-vision's recognised text element under its minified name: box zzb, text zzc. */
public final class zzah {

    public zzab zzb;
    public String zzc;
}
