package com.google.android.gms.internal.vision;

/** Stand-in for play-services-vision's text recognizer options under their minified name. */
public final class zzam {
}
