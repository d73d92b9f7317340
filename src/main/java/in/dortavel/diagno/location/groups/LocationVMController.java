/*
 * Supplies the view model for a location test. The test type string is resolved through
 * LocationTestType, and only the AGPS type yields a model. That model is fetched for the given
 * owner and handed this controller's content resolver before it is returned.
 */
package in.dortavel.diagno.location.groups;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentResolver;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModelStoreOwner;

import in.dortavel.diagno.core.controllers.AbstViewModelController;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.location.tests.agps.AGpsViewModel;
import in.dortavel.diagno.location.types.LocationTestType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import helpers.HashHelper;

@Keep
public final class LocationVMController extends AbstViewModelController {
    /**
     * May be null; it is passed on unchanged to every AGpsViewModel this controller returns.
     */
    @Nullable
    private final ContentResolver contentResolver;

    public LocationVMController(@Nullable ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    @Nullable
    @Override
    public BaseTestViewModel getTestViewModel(@NotNull ViewModelStoreOwner owner, @Nullable String testType) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        LocationTestType type = LocationTestType.Companion.findViewTypeById(testType);
        // An unknown id, including null, resolves to a null type, skips this branch and ends in
        // the null return.
        if (type == LocationTestType.AGPS) {
            AGpsViewModel model = (AGpsViewModel) HashHelper.getViewModel(owner, AGpsViewModel.class);
            model.setContentResolver(contentResolver);
            return model;
        }
        return null;
    }
}
