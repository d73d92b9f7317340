/*
 * Decides whether the diagnostics flow needs a permission prompt before it starts. Variant 0 reads
 * the diagnostics view model from the fragment and builds the list of test ids, using the SDK test
 * filter list when it is non-empty and otherwise every known test. It asks the per-module
 * permission providers about each id, removes duplicates and passes the array to c_2 twice. If any
 * item is still not granted it shows DiagnoDialogFragment with the list; otherwise it opens the
 * diagnostics screen. Other variants forward to the fragment's own action.
 */
package app.dravonor;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import app.diagno.timer.ScreenActionHandler;
import app.diagno.ui.DiagnoDialogFragment;

import app.compat.AppLog;

import com.bumptech.glide.c_2;

import in.dortavel.diagno.cam.CameraPermissions;
import in.dortavel.diagno.capture.CapturePermissions;
import in.dortavel.diagno.core.types.PermissionItem;
import in.dortavel.diagno.device.DevicePermissions;
import in.dortavel.diagno.diagno.builder.DiagnoSdkData;
import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;
import in.dortavel.diagno.display.DisplayPermissions;
import in.dortavel.diagno.location.LocationPermissions;
import in.dortavel.diagno.multimedia.MultimediaPermissions;
import in.dortavel.diagno.network.ConnectivityPermissions;
import in.dortavel.diagno.sensors.SensorPermissions;
import in.dortavel.diagno.ui.base.models.TestUIModel;
import in.dortavel.diagno_longduration.LongDurationPermissions;

import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

/**
 * Collects the permissions the tests need and shows the permission dialog when one is missing,
 * otherwise proceeds.
 */
public final class PermissionCheckAction implements Function0<Unit> {
    /**
     * 0 runs the permission check; any other value delegates to fragment.permissionCheckAction.
     */
    public final int variant;
    public final DiagnoFragment fragment;

    public PermissionCheckAction(DiagnoFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        switch (variant) {
            case 0:
                {
                    // Show dialog for permission
                    DiagnoViewModel diagnoViewModel = (DiagnoViewModel) fragment.diagnoViewModel.getValue();
                    PermissionItem[] permissionItemArray;
                    DiagnoSdkData sdkData = diagnoViewModel.getSdkData();
                    // Missing SDK data, a null list and an empty list all fall back to running
                    // through all tests in the else branch.
                    Collection testFilterList = sdkData != null ? sdkData.getTestFilterList() : null;
                    if (testFilterList != null && !testFilterList.isEmpty()) {
                        Context context = fragment.requireContext();
                        DiagnoSdkData sdkData1 = diagnoViewModel.getSdkData();
                        Iterable testIds;
                        if (sdkData1 != null) {
                            testIds = sdkData1.getTestFilterList();
                        } else {
                            testIds = null;
                        }

                        // Starts empty; ArraysKt.plus returns a new, larger array on each call, so
                        // collected is reassigned rather than changed in place.
                        Object[] collected = new PermissionItem[0];
                        if (testIds != null) {
                            for (String testId : (Iterable<String>) testIds) {
                                PermissionItem[] permissions;
                                // Providers are asked in a fixed order and the first non-null
                                // array wins, so later modules are not asked once one knows the
                                // id. For example, if only LocationPermissions knows an id, the
                                // camera, connectivity, device and display providers return null
                                // first and the location array is used; CapturePermissions is
                                // asked last and its result is taken even when null.
                                if ((permissions = CameraPermissions.INSTANCE.getPermissions(context, testId)) == null && (permissions = ConnectivityPermissions.INSTANCE.getPermissions(context, testId)) == null && (permissions = DevicePermissions.INSTANCE.getPermissions(context, testId)) == null && (permissions = DisplayPermissions.INSTANCE.getPermissions(context, testId)) == null && (permissions = LocationPermissions.INSTANCE.getPermissions(context, testId)) == null && (permissions = MultimediaPermissions.INSTANCE.getPermissions(context, testId)) == null && (permissions = SensorPermissions.INSTANCE.getPermissions(context, testId)) == null && (permissions = LongDurationPermissions.INSTANCE.getPermissions(context, testId)) == null) {
                                    permissions = CapturePermissions.INSTANCE.getPermissions(context, testId);
                                }

                                // Ids that no provider knows contribute nothing.
                                if (permissions != null) {
                                    collected = ArraysKt.plus(collected, permissions);
                                }
                            }
                        }

                        // Keeps the first occurrence of each item by equals, in order, so [A, B,
                        // A] becomes [A, B]; each contains call scans the whole kept array.
                        Object[] distinct = new PermissionItem[0];
                        for (int index = 0; index < collected.length; ++index) {
                            Object item = collected[index];
                            if (!ArraysKt.contains(distinct, item)) {
                                distinct = ArraysKt.plus(distinct, item);
                            }
                        }

                        // Both arrays were created as PermissionItem[0], which this cast relies
                        // on.
                        permissionItemArray = (PermissionItem[]) distinct;
                        c_2.sortNotGrantedFirst(permissionItemArray);
                        c_2.refreshGranted(context, permissionItemArray);
                    } else {
                        Context context = fragment.requireContext();
                        // A null test array leaves collected empty, which leads straight to the
                        // diagnostics screen below.
                        TestUIModel[] allTests = diagnoViewModel.getAllTest();
                        Object[] collected = new PermissionItem[0];
                        if (allTests != null) {
                            for (TestUIModel model : allTests) {
                                String testId = model.getId();
                                PermissionItem[] permissions;
                                if ((permissions = CameraPermissions.INSTANCE.getPermissions(context, testId)) == null && (permissions = ConnectivityPermissions.INSTANCE.getPermissions(context, testId)) == null && (permissions = DevicePermissions.INSTANCE.getPermissions(context, testId)) == null && (permissions = DisplayPermissions.INSTANCE.getPermissions(context, testId)) == null && (permissions = LocationPermissions.INSTANCE.getPermissions(context, testId)) == null && (permissions = MultimediaPermissions.INSTANCE.getPermissions(context, testId)) == null && (permissions = SensorPermissions.INSTANCE.getPermissions(context, testId)) == null && (permissions = LongDurationPermissions.INSTANCE.getPermissions(context, testId)) == null) {
                                    permissions = CapturePermissions.INSTANCE.getPermissions(context, testId);
                                }

                                if (permissions != null) {
                                    collected = ArraysKt.plus(collected, permissions);
                                }
                            }
                        }

                        Object[] distinct = new PermissionItem[0];
                        for (int index = 0; index < collected.length; ++index) {
                            Object item = collected[index];
                            if (!ArraysKt.contains(distinct, item)) {
                                distinct = ArraysKt.plus(distinct, item);
                            }
                        }

                        permissionItemArray = (PermissionItem[]) distinct;
                        c_2.sortNotGrantedFirst(permissionItemArray);
                        c_2.refreshGranted(context, permissionItemArray);
                    }

                    // Only checks whether any item is not granted; the first such item shows the
                    // dialog with the whole list and returns.
                    for (int index = 0; index < permissionItemArray.length; ++index) {
                        if (!permissionItemArray[index].isGranted()) {
                            if (permissionItemArray.length == 0) {
                                AppLog.openDiagnoScreen(fragment, diagnoViewModel);
                            } else {
                                // Bound to the fragment and view model, and handed to the dialog
                                // as its factory before the dialog is shown.
                                ScreenActionHandler screenActionHandler = new ScreenActionHandler(6, fragment, diagnoViewModel);
                                DiagnoDialogFragment dialogFragment = new DiagnoDialogFragment();
                                Bundle bundle = new Bundle();
                                // The dialog receives the full deduplicated array under the key
                                // permission_list, granted items included.
                                bundle.putParcelableArray("permission_list", (Parcelable[]) permissionItemArray);
                                dialogFragment.setArguments(bundle);
                                dialogFragment.dialogFactory = screenActionHandler;
                                // Shown in the fragment's child fragment manager under the tag
                                // permissionFrag.
                                dialogFragment.show(fragment.getChildFragmentManager(), "permissionFrag");
                            }

                            return Unit.INSTANCE;
                        }
                    }

                    // Reached when every item is granted or the array is empty, for example when
                    // no test needs any permission.
                    AppLog.openDiagnoScreen(fragment, diagnoViewModel);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The fragment builds this action with variant 0, so this call runs the
                    // permission check above.
                    PermissionCheckAction permissionCheckAction = fragment.permissionCheckAction;
                    if (permissionCheckAction != null) {
                        permissionCheckAction.invoke();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
