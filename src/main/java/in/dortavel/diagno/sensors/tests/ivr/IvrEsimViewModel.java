/*
 * Runs an eSIM diagnostic in two phases. startTest checks that the telephony helper is enabled and
 * reports at least one eSIM subscription and one registered cell, and otherwise fails at once with
 * an "ess1" failure. successTest matches each subscription's operator to a registered cell and
 * records signal dBm, ASU level, carrier name and a pass or fail under "ess1". Both phases add
 * DiagnoseResult entries to the result list inherited from IvrViewModel, then post that list and
 * stop with Completed or Failed. successTest uses the esimTelephony that startTest stores on the
 * controller, and throws if that field is still null.
 */
package in.dortavel.diagno.sensors.tests.ivr;

import kotlin.LazyKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.ServiceState;
import android.telephony.SubscriptionInfo;
import android.telephony.TelephonyManager;

import androidx.lifecycle.SavedStateHandle;

import app.ivr.controllers.EsimDiagnoseController;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.utils.signal.CshEsimTelephony;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class IvrEsimViewModel extends IvrViewModel {

    @NotNull
    private final SavedStateHandle savedStateHandle;

    /**
     * Holds the controller until its first use, so getId() is read at that point rather than while
     * the constructor runs.
     */
    @NotNull
    private final kotlin.Lazy ivrControllerDelegate;

    public IvrEsimViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.savedStateHandle = savedStateHandle;

        this.ivrControllerDelegate = LazyKt.lazy(() -> createIvrController(this, application));
    }

    // Static bridges to the lambda bodies below.
    public static Unit onStartTestStopped(Boolean bool) {
        return startTest$lambda$3$lambda$2(bool);
    }

    public static EsimDiagnoseController createIvrController(IvrEsimViewModel ivrEsimViewModel, Application application) {
        return ivrController_delegate$lambda$0(ivrEsimViewModel, application);
    }

    public static Unit onSuccessTestStopped(Boolean bool) {
        return successTest$lambda$6$lambda$5(bool);
    }

    /**
     * Ties the controller to this view model's id and application.
     */
    private static final EsimDiagnoseController ivrController_delegate$lambda$0(IvrEsimViewModel ivrEsimViewModel, Application application) {
        return new EsimDiagnoseController(application, ivrEsimViewModel.getId());
    }

    @Override
    @NotNull
    public EsimDiagnoseController getIvrController() {
        // The cast is needed because the delegate is an untyped kotlin.Lazy; the first call builds
        // the controller and later calls return that same instance.
        return (EsimDiagnoseController) this.ivrControllerDelegate.getValue();
    }

    @Override
    @NotNull
    public String getResultKey() {
        // Matches the key of the "ess1" entries that both test phases record.
        return "ess1";
    }

    @Override
    public void startTest() {
        EsimDiagnoseController ivrController = getIvrController();
        ivrController.getClass();
        // Each startTest installs a new CshEsimTelephony on the controller, so a later successTest
        // reads from the most recent start.
        CshEsimTelephony esimTelephony = new CshEsimTelephony(ivrController.application);

        ivrController.esimTelephony = esimTelephony;
        // Stays true unless a required subscription or registered cell is missing.
        boolean enabled = true;
        if (esimTelephony.isEnabled()) {
            CshEsimTelephony esimTelephony2 = ivrController.esimTelephony;
            if (esimTelephony2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("telephony");
                throw null;
            }
            List<CellInfo> registeredTelephonyInfo = esimTelephony2.getRegisteredTelephonyInfo();
            CshEsimTelephony esimTelephony3 = ivrController.esimTelephony;
            if (esimTelephony3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("telephony");
                throw null;
            }
            List<SubscriptionInfo> euniceSubscriptionInfoList = esimTelephony3.getEuniceSubscriptionInfoList();
            // Needs at least one eSIM subscription and one registered cell
            if (euniceSubscriptionInfoList.isEmpty() || registeredTelephonyInfo == null || registeredTelephonyInfo.isEmpty()) {
                enabled = false;
            }
            if (!enabled) {
                // Records a single failed "ess1" entry, then posts the list and stops with Failed;
                // the return keeps the NOT_SUPPORTED failure below from being added as well.
                startTest$lambda$1(this, new DiagnoseResult(ivrController.testKey, "ess1", new TestResultStatus.FAIL(ResultFailReason.INITIALIZATION_ERROR), null, null, false, 56, null));
                startTest$lambda$3(this, DiagnoState.Failed.INSTANCE);
                return;
            }
            // When the checks pass, nothing is posted yet: the IVR dialog takes over, and its
            // success runs successTest.
            if (ivrController.ivrCallback != null) ivrController.ivrCallback.onTestStart();
            return;
        }
        // Reached only when isEnabled() is false, which is reported as NOT_SUPPORTED rather than
        // as an initialization error.
        startTest$lambda$1(this, new DiagnoseResult(ivrController.testKey, "ess1", new TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED), null, null, false, 56, null));
        startTest$lambda$3(this, DiagnoState.Failed.INSTANCE);
    }

    @Override
    public void successTest() {
        EsimDiagnoseController ivrController = getIvrController();
        ivrController.getClass();
        CshEsimTelephony cshEsimTelephony = ivrController.esimTelephony;
        if (cshEsimTelephony == null) {
            Intrinsics.throwUninitializedPropertyAccessException("telephony");
            throw null;
        }
        // Cells and subscriptions are read again here instead of reusing what startTest saw, so
        // they reflect registration at the time of success.
        List<CellInfo> registeredTelephonyInfo = cshEsimTelephony.getRegisteredTelephonyInfo();
        // Set only once a subscription with a matching cell has a ready SIM, and that ends the
        // whole test.
        boolean completed = false;
        CshEsimTelephony cshEsimTelephony2 = ivrController.esimTelephony;
        if (cshEsimTelephony2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("telephony");
            throw null;
        }

        Iterator<SubscriptionInfo> subscriptions = cshEsimTelephony2.getEuniceSubscriptionInfoList().iterator();
        while (subscriptions.hasNext()) {
            SubscriptionInfo subscriptionInfo = subscriptions.next();
            CshEsimTelephony cshEsimTelephony3 = ivrController.esimTelephony;
            if (cshEsimTelephony3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("telephony");
                throw null;
            }
            // A subscription whose TelephonyManager or service state is null is skipped, and the
            // next one is tried.
            TelephonyManager telephonyForEuicc = cshEsimTelephony3.getTelephonyForEuicc(subscriptionInfo.getSubscriptionId());
            if ((telephonyForEuicc != null ? telephonyForEuicc.getServiceState() : null) != null) {
                ServiceState serviceState = telephonyForEuicc.getServiceState();
                String operatorNumeric = serviceState != null ? serviceState.getOperatorNumeric() : null;
                if (registeredTelephonyInfo != null && operatorNumeric != null) {
                    // Report on the first registered cell of this subscription's operator
                    Iterator<CellInfo> cells = registeredTelephonyInfo.iterator();
                    while (cells.hasNext()) {
                        CellInfo cellInfo = cells.next();
                        CshEsimTelephony cshEsimTelephony4 = ivrController.esimTelephony;
                        if (cshEsimTelephony4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("telephony");
                            throw null;
                        }
                        if (cshEsimTelephony4.isMatchingCellInfo(operatorNumeric, cellInfo)) {
                            Integer dbm;
                            Integer asuLevel;
                            // Only GSM, WCDMA and LTE cells yield readings; any other cell type
                            // leaves both values null, so no signal entries are added, but "ess1"
                            // is still recorded.
                            if (cellInfo instanceof CellInfoGsm) {
                                CellSignalStrengthGsm cellSignalStrength = ((CellInfoGsm) cellInfo).getCellSignalStrength();
                                Intrinsics.checkNotNullExpressionValue(cellSignalStrength, "getCellSignalStrength(...)");
                                dbm = cellSignalStrength.getDbm();
                                asuLevel = cellSignalStrength.getAsuLevel();
                            } else if (cellInfo instanceof CellInfoWcdma) {
                                CellSignalStrengthWcdma cellSignalStrength2 = ((CellInfoWcdma) cellInfo).getCellSignalStrength();
                                Intrinsics.checkNotNullExpressionValue(cellSignalStrength2, "getCellSignalStrength(...)");
                                dbm = cellSignalStrength2.getDbm();
                                asuLevel = cellSignalStrength2.getAsuLevel();
                            } else if (cellInfo instanceof CellInfoLte) {
                                CellSignalStrengthLte cellSignalStrength3 = ((CellInfoLte) cellInfo).getCellSignalStrength();
                                Intrinsics.checkNotNullExpressionValue(cellSignalStrength3, "getCellSignalStrength(...)");
                                dbm = cellSignalStrength3.getDbm();
                                asuLevel = cellSignalStrength3.getAsuLevel();
                            } else {
                                dbm = null;
                                asuLevel = null;
                            }
                            CshEsimTelephony cshEsimTelephony5 = ivrController.esimTelephony;
                            if (cshEsimTelephony5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("telephony");
                                throw null;
                            }
                            int simStateForSlot = cshEsimTelephony5.getSimStateForSlot(subscriptionInfo.getSimSlotIndex());
                            // Only the ready SIM state counts as usable
                            boolean simReady = simStateForSlot == TelephonyManager.SIM_STATE_READY;
                            // Signal entries need a ready SIM and both readings; the carrier entry
                            // is also skipped when the name is null.
                            if (simReady && dbm != null && asuLevel != null) {
                                TestResultStatus.SUCCESS success = TestResultStatus.SUCCESS.INSTANCE;
                                successTest$lambda$4(this, new DiagnoseResult(ivrController.testKey, "ecss1", success, dbm, null, false, 48, null));
                                successTest$lambda$4(this, new DiagnoseResult(ivrController.testKey, "easu1", success, asuLevel, null, false, 48, null));
                                CharSequence carrierName = subscriptionInfo.getCarrierName();
                                if (carrierName != null) {
                                    successTest$lambda$4(this, new DiagnoseResult(ivrController.testKey, "econ1", success, carrierName, null, false, 48, null));
                                }
                            }
                            // One "ess1" entry is added for every subscription that reaches a
                            // matching cell. For example, with two subscriptions where the first
                            // SIM is not ready and the second is, the list gets FAIL(NONE), then
                            // the second subscription's signal entries, then SUCCESS, and the
                            // state ends as Completed.
                            successTest$lambda$4(this, new DiagnoseResult(ivrController.testKey, "ess1", simReady ? TestResultStatus.SUCCESS.INSTANCE : new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null));
                            completed = simReady;
                            // Only the first matching cell of each subscription is used.
                            break;
                        }
                    }
                }
            }
            // Stops at the first ready subscription, so later subscriptions are never examined.
            if (completed) {
                successTest$lambda$6(this, DiagnoState.Completed.INSTANCE);
                return;
            }
        }
        // Reached when no subscription produced a ready match, including when the subscription
        // list is empty.
        successTest$lambda$6(this, DiagnoState.Failed.INSTANCE);
    }

    /**
     * Only appends; posting happens in startTest$lambda$3.
     */
    private static final Unit startTest$lambda$1(IvrEsimViewModel ivrEsimViewModel, DiagnoseResult diagnoseResult) {
        Intrinsics.checkNotNullParameter(diagnoseResult, "result");
        ivrEsimViewModel.getMResultList().add(diagnoseResult);
        return Unit.INSTANCE;
    }

    /**
     * Posts every result gathered so far, then stops with the given state, passing TRUE and a
     * callback that ignores its argument.
     */
    private static final Unit startTest$lambda$3(IvrEsimViewModel ivrEsimViewModel, DiagnoState diagnoState) {
        Intrinsics.checkNotNullParameter(diagnoState, "it");
        ivrEsimViewModel.postResult(ivrEsimViewModel.getMResultList());
        ivrEsimViewModel.onStop(diagnoState, Boolean.TRUE, bool -> onStartTestStopped((Boolean) bool));
        return Unit.INSTANCE;
    }

    private static final Unit startTest$lambda$3$lambda$2(Boolean bool) {
        return Unit.INSTANCE;
    }

    /**
     * Only appends; successTest$lambda$6 posts the list once the outcome is known.
     */
    private static final Unit successTest$lambda$4(IvrEsimViewModel ivrEsimViewModel, DiagnoseResult diagnoseResult) {
        Intrinsics.checkNotNullParameter(diagnoseResult, "result");
        ivrEsimViewModel.getMResultList().add(diagnoseResult);
        return Unit.INSTANCE;
    }

    /**
     * Posts all gathered entries at once, so the caller sees them together with the final
     * Completed or Failed state.
     */
    private static final Unit successTest$lambda$6(IvrEsimViewModel ivrEsimViewModel, DiagnoState diagnoState) {
        Intrinsics.checkNotNullParameter(diagnoState, "it");
        ivrEsimViewModel.postResult(ivrEsimViewModel.getMResultList());
        ivrEsimViewModel.onStop(diagnoState, Boolean.TRUE, bool -> onSuccessTestStopped((Boolean) bool));
        return Unit.INSTANCE;
    }

    private static final Unit successTest$lambda$6$lambda$5(Boolean bool) {
        return Unit.INSTANCE;
    }
}
