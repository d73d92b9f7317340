package com.google.android.gms.internal.vision;

/** Stand-in for play-services-vision's barcode detector options under their minified name. */
public final class zzk {
}
