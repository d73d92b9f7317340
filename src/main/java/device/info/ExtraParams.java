/*
 * Gathers a snapshot of device details once, at construction, and later writes them into a JSON
 * object under short keys. The constructor reads thermal zone 0 through a shell command, plus the
 * battery temperature. It then takes lock, management and protection states from
 * InstantDeviceProtectionLockHelper and location, OS and root status from DeviceInfo. Last come a
 * stored IMEI URL preference and app and sensor data from CdpUtil. populateJson only copies these
 * fields, so it can be called repeatedly without collecting anything again.
 */
package device.info;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContextWrapper;

import com.google.gson.Gson;

import in.dortavel.diagno.core.utils.PreferenceUtils;
import in.dortavel.diagno.core.utils.log.CshLogger;
import in.dortavel.diagno.diagno.deviceinfo.CdpUtil;
import in.dortavel.diagno.diagno.deviceinfo.DeviceInfo;
import in.dortavel.diagno.diagno.deviceinfo.InstantDeviceProtectionLockHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import in.dortavel.diagno.core.partData.PartPerformanceData;

public final class ExtraParams {
    /**
     * boardTemp and temperatureCelsius stay null when their readings fail or are skipped.
     */
    public String boardTemp;
    
    public boolean cdpEnabled;
    
    public final Integer cdpRuntimeVersion;
    
    public final String cdpVersion;
    
    public final String deviceOs;
    
    public final String deviceSecure;
    
    public final String frpStatus;
    
    public final String imeiUrl;
    
    public final String latitude;
    
    public final String longitude;
    
    public final String mdmStatus;
    
    public final String operatorLock;
    
    public final String packageName;
    
    public final String appVersion;
    
    public final boolean rooted;
    
    public final List sensorInfo;
    
    public String temperatureCelsius;
    
    public final String userAgent;
    
    public ExtraParams(ContextWrapper context, DeviceInfo deviceInfo, Integer cdpRuntimeVersion, String userAgent) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.cdpEnabled = true;
        this.userAgent = userAgent;
        // Zero stands for "no reading"; only a positive value is formatted further down.
        float temperature = 0.0F;
        try {
            Process process = Runtime.getRuntime().exec("cat sys/class/thermal/thermal_zone0/temp");
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                // waitFor runs before readLine, and the finally block destroys the process whether
                // parsing succeeds or throws.
                process.waitFor();
                String line = reader.readLine();
                if (line != null) {
                    // Thermal zone readings are in millidegrees, so an output of 45000 becomes
                    // 45.0.
                    temperature = Float.parseFloat(line) / 1000.0F;
                } else {
                    // Empty output gives a fixed 51.0 instead of leaving 0. A failure to start,
                    // read or parse is swallowed by the catch and keeps 0.
                    temperature = 51.0F;
                }
            } finally {
                process.destroy();
            }
            
        } catch (Exception unused) {
            /*
             * no-op
             */
        }
        try {
            // For example, 45.0 becomes " 45.0C", with a leading space; a reading of 0 or below
            // leaves temperatureCelsius null.
            if (temperature > 0.0F) {
                this.temperatureCelsius = " " + temperature + "C";
            }
            // The board temperature is the battery's sticky reading, e.g. "31.2 C". If this throws, the
            // error is logged and boardTemp stays null; temperatureCelsius is
            // already set by then.
            this.boardTemp = PartPerformanceData.INSTANCE.getBatteryTemp(context);
        } catch (Exception e) {
            CshLogger.INSTANCE.e("ExtraParam", "temperature", e);
        }
        InstantDeviceProtectionLockHelper lockHelper = new InstantDeviceProtectionLockHelper(context);
        // Each helper result goes through String.valueOf, so the JSON receives text rather than
        // booleans or numbers.
        this.deviceSecure = String.valueOf(lockHelper.isDeviceSecure());
        this.mdmStatus = String.valueOf(lockHelper.mobileDeviceManagmentStatus());
        this.operatorLock = String.valueOf(lockHelper.operatorLocked());
        this.frpStatus = String.valueOf(lockHelper.checkFactorResetProtectionStatus());
        // A null deviceInfo gives null latitude, longitude and deviceOs.
        String str = deviceInfo != null ? deviceInfo.getLatitude() : null;
        this.latitude = str;
        str = deviceInfo != null ? deviceInfo.getLongitude() : null;
        this.longitude = str;
        // rooted is false only when deviceInfo is present and getRooted() returns 0. A null
        // deviceInfo or any other value counts as rooted; for example, 1 gives true.
        boolean unrooted = deviceInfo != null && deviceInfo.getRooted() == 0;
        this.rooted = !unrooted;
        this.deviceOs = deviceInfo != null ? deviceInfo.getDeviceOS() : null;
        this.imeiUrl = new PreferenceUtils(context).getString(PreferenceUtils.Companion.getIMEI_URL());
        this.cdpEnabled = true;
        this.cdpVersion = "1.2.1";
        this.cdpRuntimeVersion = cdpRuntimeVersion;
        this.packageName = context.getApplicationContext().getPackageName();
        CdpUtil cdpUtil = CdpUtil.INSTANCE;
        this.appVersion = cdpUtil.getAppVersionName(context);
        this.sensorInfo = cdpUtil.getSensorInfo(context);
    }
    
    /**
     * Writes every field under its short key and propagates any JSONException from put. Fields
     * left null are not stored, because JSONObject.put with a null value removes the key instead.
     */
    public final void populateJson(JSONObject json) throws JSONException {
        json.put("btmp", this.boardTemp);
        json.put("ctmp", this.temperatureCelsius);
        json.put("os", this.deviceOs);
        json.put("lon", this.longitude);
        json.put("lat", this.latitude);
        json.put("frps", this.frpStatus);
        json.put("idr", this.rooted);
        json.put("ol", this.operatorLock);
        json.put("mdms", this.mdmStatus);
        json.put("sl", this.deviceSecure);
        // Putting null removes any existing pddTxnId entry rather than storing a JSON null.
        json.put("pddTxnId", (Object)null);
        json.put("imeiUrl", this.imeiUrl);
        json.put("cdp", this.cdpEnabled);
        json.put("cdp_v", this.cdpVersion);
        json.put("cdp_rv", this.cdpRuntimeVersion);
        json.put("app", this.packageName);
        json.put("app_v", this.appVersion);
        String userAgent = this.userAgent;
        // agent is added only for a non-null, non-empty user agent.
        if (userAgent != null && userAgent.length() != 0) {
            json.put("agent", userAgent);
        }
        try {
            // The sensor list is serialised with Gson into a string, so prox holds JSON text
            // rather than a nested array; a serialisation failure simply leaves prox out.
            json.put("prox", new Gson().toJson(this.sensorInfo));
        } catch (Exception unused) {
            /*
             * no-op
             */
        }
    }
}
