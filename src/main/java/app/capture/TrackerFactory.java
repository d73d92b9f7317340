/*
 * Provides a zero-argument function that builds a fresh CaptureConfigRepo on every call; DEFAULT
 * is one shared instance.
 */
package app.capture;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.pdd.status.CaptureConfigRepo;

public final class TrackerFactory extends Lambda<CaptureConfigRepo> implements Function0<CaptureConfigRepo> {
    public static final TrackerFactory DEFAULT = new TrackerFactory(0);

    public TrackerFactory(int i) {
        // The int handed to Lambda is its arity, zero for DEFAULT.
        super(i);
    }

    @Override
    public final CaptureConfigRepo invoke() {
        return new CaptureConfigRepo();
    }
}
