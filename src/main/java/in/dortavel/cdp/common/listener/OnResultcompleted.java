package in.dortavel.cdp.common.listener;

import android.content.Context;

/**
 * Hears a completed request: its result with the context to go on in, or a reset that undoes
 * what the success prepared.
 */
public interface OnResultcompleted {
    void onSuccess(Object result, Context context);

    void onReset();
}
