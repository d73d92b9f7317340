package tree;

import webbridge.BridgeStep;
import webbridge.CompletionCallback;
import webbridge.CompositeBridgeStep;

/**
 * The callback that a CompositeBridgeStep hands to each of its steps: once every step has
 * completed, the composite's own callback is told.
 */
public final class HuffmanNode implements CompletionCallback {
    public final CompositeBridgeStep composite;
    public int completed;

    public HuffmanNode(CompositeBridgeStep composite) {
        this.composite = composite;
    }

    @Override
    public void onComplete() {
        this.completed++;
        if (this.completed == this.composite.steps.size()) {
            BridgeStep.notifyComplete(this.composite.callback);
        }
    }
}
