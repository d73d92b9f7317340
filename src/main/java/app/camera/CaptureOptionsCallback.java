/*
 * Adapts a request to add or clear capture request options into a future. attachCompleter queues
 * an OptionsUpdateTask on the owner's config executor with the completer, so the future resolves
 * from that task's work, and it returns a label for the operation.
 */
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public final class CaptureOptionsCallback implements Resolver {
    public final int kind;
    public final FontLoadRequest owner;

    public CaptureOptionsCallback(FontLoadRequest fontLoadRequest, int i) {
        this.kind = i;
        this.owner = fontLoadRequest;
    }

    @Override
    public final Object attachCompleter(Completer completer) {
        // Kind 0 gives task kind 1, and any other kind gives task kind 0.
        switch (this.kind) {
            case 0:
                FontLoadRequest fontLoadRequest = this.owner;
                fontLoadRequest.config.execute(new OptionsUpdateTask(fontLoadRequest, completer, 1));
                return "addCaptureRequestOptions";
            default:
                FontLoadRequest fontLoadRequest2 = this.owner;
                fontLoadRequest2.config.execute(new OptionsUpdateTask(fontLoadRequest2, completer, 0));
                return "clearCaptureRequestOptions";
        }
    }
}
