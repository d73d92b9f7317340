/*
 * Wraps a LanvoNiaFragment and a selector in a Kotlin no-argument function. invoke calls
 * refreshJarvisImgStatus when selector is 0 and notifyListenerError for every other value, passes
 * it the stored fragment, and returns that call's result.
 */
package callbacks;

import in.dortavel.diagno.capture.ui.tests.lanvonia.LanvoNiaFragment;

import kotlin.jvm.functions.Function0;

/**
 * {@link Function0} that runs one of two {@link LanvoNiaFragment} callbacks,
 * chosen by {@code selector}.
 */
public final class DispatchFunction0 implements Function0 {

    public final int selector;
    public final LanvoNiaFragment fragment;

    public DispatchFunction0(LanvoNiaFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        switch (selector) {
            case 0:
                return LanvoNiaFragment.refreshJarvisImgStatus(fragment);
            default:
                return LanvoNiaFragment.notifyListenerError(fragment);
        }
    }
}
