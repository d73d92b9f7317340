/*
 * Builds the sorted permission list for a permission screen from the "permission_list" entry of
 * the SavedStateHandle. It also carries the SDK's state across recreation through the "sdk_state"
 * Bundle entry in that same handle. The constructor fills the list once, and callers read it
 * through getPermissionItems. saveState and restoreState work as a pair: saveState writes the
 * Bundle that restoreState later reads, and restoreState then reattaches the result view model,
 * image loader and theme from the restored data.
 */
package in.dortavel.diagno.diagno.permission;

import app.diagno.actions.ItemComparator;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.u_2;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import in.dortavel.diagno.core.types.PermissionItem;
import in.dortavel.diagno.core.viewmodels.ResultViewModel;
import in.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManager;
import in.dortavel.diagno.diagno.builder.DiagnoSdkData;
import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;
import in.dortavel.diagno.ui.base.response.DravoNorResponse;
import in.dortavel.diagno.ui.base.theme.CshTheme;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PermissionViewModel extends ViewModel {

    @NotNull
    private final SavedStateHandle savedStateHandle;
    @NotNull
    private final Z_2 permissionItems$delegate;
    public static final int $stable = 8;

    public PermissionViewModel(
            @NotNull SavedStateHandle savedStateHandle
    ) {
        this.savedStateHandle = savedStateHandle;
        // The holder starts with an empty array, and the constructor's last step replaces it with
        // the saved list.
        permissionItems$delegate = u_2.x(new PermissionItem[0]);

        // Get permission list from saved state
        Parcelable[] permissionParcelableArray = savedStateHandle.get("permission_list");

        PermissionItem[] permissions;

        if (permissionParcelableArray != null) {
            ArrayList<PermissionItem> permissionSet = new ArrayList<>();

            // Extract PermissionItems from Parcelable array
            for (Parcelable parcelable : permissionParcelableArray) {
                // Entries that are not PermissionItem, including null ones, are dropped rather
                // than failing the cast.
                Object obj = (parcelable instanceof PermissionItem) ? (PermissionItem) parcelable : null;
                if (obj != null) {
                    permissionSet.add((PermissionItem) obj);
                }
            }

            // Sort and convert to array
            List<PermissionItem> sortedList = CollectionsKt.sortedWith(permissionSet, new ItemComparator(11));
            // The order comes from ItemComparator(11), so the order the list had in saved state is
            // not kept.
            Object[] array = sortedList.toArray(new PermissionItem[0]);
            permissions = (PermissionItem[]) array;
            if (array == null) {
                permissions = new PermissionItem[0];
            }
        } else {
            // If no permissions are found, create an empty array
            permissions = new PermissionItem[0];
        }
        // Runs on every path, so when the key is absent the holder still ends up with an empty
        // array.
        setPermissionItems(permissions);
    }
    private final void setPermissionItems(PermissionItem[] permissionItemArray) {
        permissionItems$delegate.setValue(permissionItemArray);
    }

    @NotNull
    public final PermissionItem[] getPermissionItems() {
        return (PermissionItem[])permissionItems$delegate.getValue();
    }

    // Restores the SDK state kept in the SavedStateHandle
    public final void restoreState(@NotNull DiagnoViewModel diagnoViewModel, @NotNull ResultViewModel resultViewModel, @NotNull Context context) {

        // Nothing is restored when saveState has not stored an "sdk_state" Bundle in this handle.
        Bundle diagnoSdkState = (Bundle)savedStateHandle.get("sdk_state");


        if (diagnoSdkState != null) {
            // The SDK state is restored before resultViewModel is registered and before the UI
            // response and SDK data are read from diagnoViewModel.
            CompressedDiagnoSdkManager.Companion.restoreSate$diagno_release(diagnoSdkState);
            diagnoViewModel.register(resultViewModel);

            DravoNorResponse dravoNorResponse = diagnoViewModel.getUIResponse();
            if (dravoNorResponse != null) {
                diagnoViewModel.registerImageLoader$diagno_release(dravoNorResponse);
            }

            DiagnoSdkData sdkData = diagnoViewModel.getSdkData();
            if (sdkData != null) {
                // A theme is registered only when both the SDK data and its theme string are
                // non-null.
                String diagnoTheme = sdkData.getThemeResponse$diagno_release();
                if (diagnoTheme != null) {
                    CshTheme.INSTANCE.registerTheme(diagnoTheme, context);
                }

            }
        }
    }

    // Saves the SDK state into the SavedStateHandle
    public final void saveState(@NotNull DiagnoViewModel diagnoViewModel) {

        // diagnoViewModel saves first, and then the manager writes into a fresh Bundle. That
        // Bundle replaces any earlier "sdk_state" entry, so only the latest save can be restored.
        diagnoViewModel.saveState$diagno_release();
        // Store DiagnoSDK as a Bundle in SavedState
        Bundle sdkBundle = new Bundle();
        CompressedDiagnoSdkManager.Companion.saveState$diagno_release(sdkBundle);

        // Save the Bundle in the SavedStateHandle
        savedStateHandle.set("sdk_state", sdkBundle);
    }
}
