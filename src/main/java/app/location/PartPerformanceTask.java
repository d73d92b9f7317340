/*
 * On each timer run, bumps a counter held in the PartPerformanceData singleton and records
 * readings through PartPerformance.setData under short keys. On the first run it requests the city
 * name for the stored coordinates and stores the value of getCpuTemperature; on the fifth run it
 * stores the value of getBatteryPer. Every run stores the charging status when it is true and then
 * calls getNetworkStrength.
 */
package app.location;

import android.content.Context;

import app.fcheck.DispatchFunction;

import in.dortavel.diagno.core.partData.PartPerformance;
import in.dortavel.diagno.core.partData.PartPerformanceData;

import java.util.TimerTask;

public final class PartPerformanceTask extends TimerTask {
    public final Context context;
    public final double latitude;
    public final double longitude;

    public PartPerformanceTask(Context context, double latitude, double longitude) {
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void run() {
        // The counter lives in the singleton, so all task instances advance the same count.
        PartPerformanceData.INSTANCE.setCounter(PartPerformanceData.INSTANCE.getCounter() + 1);
        Context context = this.context;
        if (PartPerformanceData.INSTANCE.getCounter() == 5) {
            PartPerformance.INSTANCE.setData("blm", PartPerformanceData.INSTANCE.getBatteryPer(context), context);
        }
        // This is checked after the increment, so a counter starting at 0 matches on the first
        // run.
        if (PartPerformanceData.INSTANCE.getCounter() == 1) {
            PartPerformanceData partPerformanceData = PartPerformanceData.INSTANCE;
            double d = this.latitude;
            double d2 = this.longitude;
            partPerformanceData.getCityName(context, d, d2, new DispatchFunction(1, context));
            PartPerformance.INSTANCE.setData("cput", partPerformanceData.getCpuTemperature(), context);
        }
        PartPerformanceData partPerformanceData = PartPerformanceData.INSTANCE;
        if (partPerformanceData.getChargingStatus(context)) {
            PartPerformance.INSTANCE.setData("ibc", partPerformanceData.getChargingStatus(context), context);
        }
        partPerformanceData.getNetworkStrength(context);
    }
}
