/*
 * Diagnostic controller for infrared output. transmitAndComplete sends irPattern at the highest
 * frequency of the first carrier range, then hands the callback a SUCCESS DiagnoseResult and the
 * Completed state. The manager and ranges fields must be assigned before that call, because both
 * are checked non-null and a null throws. The extras map is serialized to JSON under the key
 * CarrierFrequencyRange and becomes the result's data.
 */
package app.ir;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.hardware.ConsumerIrManager;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import in.dortavel.diagno.core.controllers.BaseDiagnoseController;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;

import java.util.HashMap;

public final class IrTransmitController extends BaseDiagnoseController {
    /**
     * Passed unchanged to ConsumerIrManager.transmit in transmitAndComplete.
     */
    public static final int[] irPattern = {1901, 4453, 625, 1614, 625, 1588, 625, 1614, 625, 442, 625, 442, 625, 468,
            625, 442, 625, 494, 572, 1614, 625, 1588, 625, 1614, 625, 494, 572, 442, 651, 442, 625, 442, 625, 442, 625,
            1614, 625, 1588, 651, 1588, 625, 442, 625, 494, 598, 442, 625, 442, 625, 520, 572, 442, 625, 442, 625, 442,
            651, 1588, 625, 1614, 625, 1588, 625, 1614, 625, 1588, 625, 48958};
    /**
     * The constructor leaves this null. It must be set before transmitAndComplete, which reads
     * element 0, so it also needs at least one range.
     */
    public ConsumerIrManager.CarrierFrequencyRange[] carrierFrequencyRanges;
    public ConsumerIrManager consumerIrManager;
    public final String testKey;
    public final Application application;
    public final String resultKey;
    public final Function2<? super DiagnoseResult, ? super DiagnoState, Unit> callback;
    /**
     * Created empty here. Whatever is put in it before transmitAndComplete ends up in the result
     * JSON.
     */
    public final HashMap extras;

    public IrTransmitController(String testKey, Application application, String resultKey,
                                 Function2<? super DiagnoseResult, ? super DiagnoState, Unit> callback) {
        super();
        this.testKey = testKey;
        this.application = application;
        this.resultKey = resultKey;
        this.callback = callback;
        this.extras = new HashMap();
    }

    public final void transmitAndComplete() {
        ConsumerIrManager.CarrierFrequencyRange[] ranges = this.carrierFrequencyRanges;
        Intrinsics.checkNotNull(ranges);
        // Only the first range is used, and its upper bound becomes the carrier frequency; an
        // empty array throws here.
        int maxFrequency = ranges[0].getMaxFrequency();
        ConsumerIrManager manager = this.consumerIrManager;
        Intrinsics.checkNotNull(manager);
        manager.transmit(maxFrequency, irPattern);

        HashMap dataMap = new HashMap();
        HashMap rangeMap = this.extras;
        Intrinsics.checkNotNull(rangeMap);
        // The JSON nests extras one level down, e.g. an empty extras serializes as
        // {"CarrierFrequencyRange":{}}.
        dataMap.put("CarrierFrequencyRange", rangeMap);

        TestResultStatus.SUCCESS success = TestResultStatus.SUCCESS.INSTANCE;
        String json = new Gson().toJson(dataMap);
        // The status is SUCCESS whenever transmit returned without throwing, and the JSON is
        // passed as the fifth argument.
        DiagnoseResult result = new DiagnoseResult(this.testKey, this.resultKey, success, null, json, false, 40, null);
        this.callback.invoke(result, DiagnoState.Completed.INSTANCE);
    }
}
