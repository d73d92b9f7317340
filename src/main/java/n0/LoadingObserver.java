package n0;

import android.view.View;

import app.capture3.ModeSelectionFragment;
import pdde.ConstraintLayoutBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 7 follows a loading flag: the mode selection screen's loading view shows while it is true
 * and is gone otherwise. The edit-batch kind (built from the failed command) names each command of
 * a batch for the error message, marking the one that failed with " > ".
 */
public final class LoadingObserver extends Lambda implements Function1 {
    public static final int KIND_EDIT_BATCH = -1;

    public final int kind;
    public final Object owner;
    public final Object failedCommand;

    public LoadingObserver(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.failedCommand = null;
    }

    public LoadingObserver(Object failedCommand, Object owner) {
        super(1);
        this.kind = KIND_EDIT_BATCH;
        this.owner = owner;
        this.failedCommand = failedCommand;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 7: {
                Boolean loading = (Boolean) obj;
                ConstraintLayoutBinding binding = ((ModeSelectionFragment) this.owner).binding;
                View loadingView = binding != null ? binding.loadingView : null;
                if (loadingView != null) {
                    loadingView.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
                }
                return Unit.INSTANCE;
            }
            default:
                return (this.failedCommand == obj ? " > " : "   ") + obj;
        }
    }
}
