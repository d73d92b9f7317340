/*
 * Counts socket-timeout API errors in the fragment's socketTimeoutCount, separately from
 * serverTimeoutCount. On each second one it shows a short timeout toast and resets the count to 0.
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
 * Shows a toast on every second socket timeout.
 */
public final class SocketTimeoutHandler extends Lambda implements Function1 {
    public final PreviewFragment fragment;

    public SocketTimeoutHandler(PreviewFragment previewFragment) {
        super(1);
        this.fragment = previewFragment;
    }

    @Override
    public final Object invoke(Object object) {
        if (((APIException) object).getKind() == APIException.Kind.SOCKET_TIMEOUT) {
            PreviewFragment fragment = this.fragment;
            // Pre-increment means the check sees the new value. A count of 0 becomes 1 with no
            // toast; then 1 becomes 2, shows the toast and sets the counter back to 0.
            if (++fragment.socketTimeoutCount == 2) {
                fragment.socketTimeoutCount = 0;
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.socket_timeout_message), Toast.LENGTH_SHORT).show();
            }
        }
        return Unit.INSTANCE;
    }
}
