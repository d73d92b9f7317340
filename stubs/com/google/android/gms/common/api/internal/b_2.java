package com.google.android.gms.common.api.internal;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for a Play services client connection under its minified name: p is its lock, and
 * d(connection) runs the step it has pending, once, under that lock.
 */
public class b_2 {
    public final Lock p = new ReentrantLock();
    public Runnable pendingStep;

    public static void d(b_2 connection) {
        Runnable step = connection.pendingStep;
        connection.pendingStep = null;
        if (step != null) {
            step.run();
        }
    }
}
