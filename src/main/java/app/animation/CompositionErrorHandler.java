/*
 * Handles a failed Lottie composition load, with behaviour fixed by the integer id given at
 * construction. Id 0 hands the throwable to FileController. Any other id logs network-type
 * exceptions as a warning and rethrows everything else.
 */
package app.animation;

import com.airbnb.lottie.utils.Logger;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;

import in.dortavel.diagno.ui.base.file.FileController;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CompositionErrorHandler implements LottieListener {

    /**
     * Selects the branch in onResult; only 0 is singled out, and every other value takes the
     * default branch.
     */
    public final int id;

    public CompositionErrorHandler(int i) {
        this.id = i;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.id) {
            case 0:
                FileController.onAnimationError((Throwable) obj);
                return;
            default:
                // The result must be a Throwable, because both branches cast it without checking.
                Throwable th = (Throwable) obj;
                // Network failures are only logged; anything else is a parse error
                if (th instanceof SocketException || th instanceof ClosedChannelException
                        || th instanceof InterruptedIOException || th instanceof ProtocolException
                        || th instanceof SSLException || th instanceof UnknownHostException
                        || th instanceof UnknownServiceException) {
                    Logger.warning("Unable to load composition.", th);
                    return;
                }
                // The throw leaves the listener callback for whatever called onResult, and keeps
                // the original throwable as its cause.
                throw new IllegalStateException("Unable to parse composition", th);
        }
    }
}
