package common;

/**
 * What a long-duration popup reaches its test through, set by {@code kind}:
 * 24, the stress video popup: the stress row's holder and the stress view model;
 * 26, the battery soak dialog: the soak view model and the row's test body holder.
 */
public final class ViewModelHolder {
    public final int kind;
    public final Object stressHolder;
    public final Object testViewModel;
    public final Object viewModel;
    public final Object testBody;

    public ViewModelHolder(int kind, Object first, Object second) {
        this.kind = kind;
        if (kind == 26) {
            this.viewModel = first;
            this.testBody = second;
            this.stressHolder = null;
            this.testViewModel = null;
        } else {
            this.stressHolder = first;
            this.testViewModel = second;
            this.viewModel = null;
            this.testBody = null;
        }
    }
}
