package com.google.android.gms.internal.clearcut;

/**
 * Stand-in for play-services-clearcut's flag-value supplier under the minified name the app's
 * merged classes implement (the real one is package-private): one call returns the value.
 */
public interface e_2 {
    Object a();
}
