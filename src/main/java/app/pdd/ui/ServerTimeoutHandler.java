/*
 * Counts socket-timeout API errors in the fragment's serverTimeoutCount. On every second one it
 * shows a short timeout toast and resets the count to 0; other error kinds are ignored.
 */
package app.pdd.ui;

import android.widget.Toast;

import in.dortavel.pdd.common.fragment.PreviewFragment;
import in.solralio.api.kotlin.exception.APIException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import in.dortavel.cec.app.R;

/**
 * Shows a toast on every second socket timeout, counted separately from {@link SocketTimeoutHandler}.
 */
public final class ServerTimeoutHandler extends Lambda implements Function1 {
    public final PreviewFragment fragment;

    public ServerTimeoutHandler(PreviewFragment previewFragment) {
        super(1);
        this.fragment = previewFragment;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a non-null APIException, and other kinds leave the counter
        // untouched.
        if (((APIException) object).getKind() == APIException.Kind.SOCKET_TIMEOUT) {
            PreviewFragment fragment = this.fragment;
            // Starting at 0, the first timeout raises the count to 1 silently. The second reaches
            // 2, shows the toast and restarts the count.
            if (++fragment.serverTimeoutCount == 2) {
                fragment.serverTimeoutCount = 0;
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.socket_timeout_message), Toast.LENGTH_SHORT).show();
            }
        }
        return Unit.INSTANCE;
    }
}
