/*
 * Callback contract with three notifications about BaseTestViewModel items: one added (receiving a
 * list), one removed, and the list becoming empty.
 */
package in.dortavel.diagno.core.collection;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@Keep
public interface EventQueueCallback {
    void onItemAdded(@NotNull ArrayList<BaseTestViewModel> lastList);

    void onItemRemoved(@NotNull BaseTestViewModel viewModel);

    void onListEmpty(@NotNull BaseTestViewModel viewModel);
}
