package dispatch;

/**
 * The requester token handed to BoxQrController.setup by the one-plus MRI test and the QR verifier (kind 15): the
 * query only marks who asked, so the token carries nothing but its kind. As the image disk cache of
 * last resort (kind 29) it keeps nothing.
 */
public final class ActionDispatcher implements cache.DiskCache {
    public final int kind;

    public ActionDispatcher(int kind) {
        this.kind = kind;
    }
}
