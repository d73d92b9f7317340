package app.util.hub;

import in.dortavel.diagno.core.viewmodels.BaseViewModel;

import kotlin.jvm.functions.Function1;

/**
 * The callbacks AppHelper answers for a test screen: whether it is available, its start, and
 * stopping a view model (told through the function whether it stopped).
 */
public interface Callback2 {
    boolean isAvailable();

    void onInitialized();

    void notifyStopped(BaseViewModel viewModel, Function1 stopped);
}
