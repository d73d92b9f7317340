/*
 * Resolves a test id to the view model that runs that long-duration test. The id is turned into a
 * LongDurationTestType, whose ordinal is mapped through LongDurationSwitchMap to a case number
 * from 1 to 4. Each case fetches one view model class for the given owner through
 * HashHelper.getViewModel, and an id with no matching type gives null.
 */
package in.dortavel.diagno_longduration.groups;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModelStoreOwner;

import longduration.LongDurationSwitchMap;

import helpers.HashHelper;

import in.dortavel.diagno.core.controllers.AbstViewModelController;
import in.dortavel.diagno.core.events.InlineHelpViewModel;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno_longduration.tests.battery.BrineVexViewModel;
import in.dortavel.diagno_longduration.tests.connectivity.LongConnectivityViewModel;
import in.dortavel.diagno_longduration.tests.soak.BatterySoakingViewModel;
import in.dortavel.diagno_longduration.types.LongDurationTestType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class LongDurationVMController extends AbstViewModelController {

    /**
     * Held only to be returned by getApplication; getTestViewModel does not use it.
     */
    @NotNull
    private final Application application;

    public LongDurationVMController(@NotNull Application application) {
        super();
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    public final @NotNull Application getApplication() {
        return this.application;
    }

    @Override
    public @Nullable BaseTestViewModel getTestViewModel(@NotNull ViewModelStoreOwner owner, @Nullable String id) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        LongDurationTestType longDurationTestTypeFindViewTypeById = LongDurationTestType.Companion.findViewTypeById(id);
        // A null type from the lookup maps to -1, which matches no case below and so ends in the
        // null return.
        int i = longDurationTestTypeFindViewTypeById == null ? -1 : LongDurationSwitchMap.$SwitchMap$in$dortavel$diagno_longduration$types$LongDurationTestType[longDurationTestTypeFindViewTypeById.ordinal()];
        if (i == 1) {
            return (BaseTestViewModel) HashHelper.getViewModel(owner, BrineVexViewModel.class);
        }
        if (i == 2) {
            return (BaseTestViewModel) HashHelper.getViewModel(owner, InlineHelpViewModel.class);
        }
        if (i == 3) {
            return (BaseTestViewModel) HashHelper.getViewModel(owner, LongConnectivityViewModel.class);
        }
        // Any case number other than 1 to 4, including the -1 above, returns null rather than a
        // view model.
        if (i != 4) {
            return null;
        }
        return (BaseTestViewModel) HashHelper.getViewModel(owner, BatterySoakingViewModel.class);
    }
}
