// Stand-in helper beside play-services-basement's DynamiteModule: makes its LoadingException, whose
// constructors are package-private, for the dynamite.DynamiteModule stand-in.
package com.google.android.gms.dynamite;

public final class LoadingErrors {
    private LoadingErrors() {
    }

    public static DynamiteModule.LoadingException of(String message) {
        return new DynamiteModule.LoadingException(message, (zzo) null);
    }
}
