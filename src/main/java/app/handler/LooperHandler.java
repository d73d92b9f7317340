package app.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler on a given looper; the executor posts its work through it (kind 0: the main looper).
 */
public final class LooperHandler extends Handler {
    public final int kind;

    public LooperHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
