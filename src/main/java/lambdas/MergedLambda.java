package lambdas;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import error.viewmodel.ErrorViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The end-test screen's view model (kind 18): the owner's ErrorViewModel, made on first use and
 * kept in the owner's store.
 */
public final class MergedLambda extends Lambda implements Function0 {
    public final int kind;
    public final ViewModelStoreOwner owner;

    public MergedLambda(int kind, ViewModelStoreOwner owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return new ViewModelProvider(this.owner).get(ErrorViewModel.class);
    }
}
