package app.diagnostic.collect;

import in.dortavel.diagno.display.tests.boxpdd.BoxPddViewModel;

/**
 * Run when the box PDD blink dialog is done: kind 0 completes the box PDD test, which posts its
 * SUCCESS result and stops it as Completed.
 */
public final class PddCallback implements Callback2 {
    public final BoxPddViewModel viewModel;
    public final int kind;

    public PddCallback(BoxPddViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void invoke() {
        if (this.kind != 0) {
            throw new IllegalStateException("Unknown PDD callback kind " + this.kind);
        }
        this.viewModel.onComplete();
    }
}
