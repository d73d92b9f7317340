/*
 * Maps a capture test type id to the view model that runs that test. getTestViewModel resolves the
 * id to a CaptureTestType and turns the enum's ordinal into a branch index through a generated
 * switch map. It then asks HashHelper for the view model of the matching class with the given
 * owner. An id that resolves to no type yields null rather than a view model.
 */
package in.dortavel.diagno.capture.groups;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModelStoreOwner;

import capture.CaptureTypeSwitchMap;

import in.dortavel.diagno.capture.tests.CaptureEndViewModel;
import in.dortavel.diagno.capture.tests.CaptureHelpViewModel;
import in.dortavel.diagno.capture.tests.CaptureViewModel;
import in.dortavel.diagno.capture.tests.lanvonia.LanvoNiaViewModel;
import in.dortavel.diagno.capture.types.CaptureTestType;
import in.dortavel.diagno.core.controllers.AbstViewModelController;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import helpers.HashHelper;

@Keep
public final class CaptureVMController extends AbstViewModelController {
    @Nullable
    @Override
    public BaseTestViewModel getTestViewModel(@NotNull ViewModelStoreOwner owner, @Nullable String testTypeId) {
        // A null result from findViewTypeById is the only path to index -1 and so to the null
        // return.
        CaptureTestType type = CaptureTestType.Companion.findViewTypeById(testTypeId);
        int index;

        if (type == null) {
            index = -1;
        } else {
            // The ordinal is looked up in the map rather than used directly, so the branch depends
            // on the map's entry for each type, not on the enum's order.
            index = CaptureTypeSwitchMap.$SwitchMap$in$dortavel$diagno$capture$types$CaptureTestType[type.ordinal()];
        }

        // Indexes 1 to 4 select CaptureViewModel, CaptureEndViewModel, CaptureHelpViewModel and
        // LanvoNiaViewModel. Any other index throws, so a new test type needs its own branch here.
        if (index != -1) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            // An int array entry never assigned holds 0, so a type missing from
                            // the map also lands here.
                            throw new NoWhenBranchMatchedException();
                        } else {
                            return (BaseTestViewModel) HashHelper.getViewModel(owner, LanvoNiaViewModel.class);
                        }
                    } else {
                        return (BaseTestViewModel)HashHelper.getViewModel(owner, CaptureHelpViewModel.class);
                    }
                } else {
                    return (BaseTestViewModel)HashHelper.getViewModel(owner, CaptureEndViewModel.class);
                }
            } else {
                return (BaseTestViewModel) HashHelper.getViewModel(owner, CaptureViewModel.class);
            }
        }
        // Reached only when the type lookup failed, so callers must handle a null view model.
        return null;
    }
}
