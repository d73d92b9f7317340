/*
 * Resolves a BaseTestViewModel for a string id against a ViewModelStoreOwner. Two exact ids and
 * two id prefixes are handled here, and every other id, null included, is handed to the subclass's
 * getTestViewModel. Any non-null result gets its id stamped before it is returned.
 */
package in.dortavel.diagno.core.controllers;

import providers.ViewModelLookup;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.text.StringsKt;

import in.dortavel.diagno.core.data.types.InlineTestType;
import in.dortavel.diagno.core.events.InlineHelpViewModel;
import in.dortavel.diagno.core.events.InlinePopupViewModel;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.core.viewmodels.GroupPreviewViewModel;
import in.dortavel.diagno.core.viewmodels.GroupSummaryViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public abstract class AbstViewModelController {
    @Nullable
    public final BaseTestViewModel getAllTestViewModel(@NotNull ViewModelStoreOwner owner, @Nullable String id) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        InlineTestType.Companion companion = InlineTestType.Companion;
        BaseTestViewModel testViewModel;
        if (Intrinsics.areEqual(id, "inline_help")) {
            testViewModel = (BaseTestViewModel) ViewModelLookup.get(owner, InlineHelpViewModel.class);
        } else if (Intrinsics.areEqual(id, "inline_popup")) {
            testViewModel = (BaseTestViewModel) ViewModelLookup.get(owner, InlinePopupViewModel.class);
        } else if (id != null && StringsKt.startsWith(id, "group_preview_", false)) {
            // Using the id as the ViewModelProvider key gives each distinct id its own instance in
            // the owner's store, e.g. group_preview_a and group_preview_b resolve to two separate
            // GroupPreviewViewModel objects.
            testViewModel = new ViewModelProvider(owner).get(id, GroupPreviewViewModel.class);
        } else if (id != null && StringsKt.startsWith(id, "group_summary_", false)) {
            testViewModel = new ViewModelProvider(owner).get(id, GroupSummaryViewModel.class);
        } else {
            // Null ids land here too; the subclass may return null, which skips the id assignment
            // below.
            testViewModel = getTestViewModel(owner, id);
        }
        if (testViewModel != null) {
            // A null id is stored as an empty string, so setId never receives null.
            testViewModel.setId(id == null ? "" : id);
        }
        return testViewModel;
    }

    @Nullable
    public abstract BaseTestViewModel getTestViewModel(@NotNull ViewModelStoreOwner viewModelStoreOwner, @Nullable String testType);
}
