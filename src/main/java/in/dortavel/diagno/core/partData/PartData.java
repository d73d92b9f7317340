/*
 * Holds the string keys used for device and test measurements as compile-time constants, covering
 * SIM, battery, CPU, stress, signal and part-performance values, among others. The class has no
 * state or behaviour beyond the constants, and its private constructor leaves INSTANCE as the only
 * object. Each value is a literal, so the Java compiler copies it into every class that uses it,
 * and a changed value takes effect only in classes compiled again afterwards. Every value is
 * distinct, so a new key should not reuse an existing one.
 */
package in.dortavel.diagno.core.partData;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public final class PartData {
    /**
     * The sole instance; the constants are static, so it is not needed to read them.
     */
    @NotNull public static final PartData INSTANCE = new PartData();
    /**
     * Many keys come in pairs for the first and second SIM slot, as do the RSSNR, IMEI, presence,
     * operator-name, ASU and dB keys below.
     */
    public static final String RSSNR_VALUE1 = "rssnr1";
    public static final String RSSNR_VALUE2 = "rssnr2";
    public static final String NUM_OF_SIM = "nos";
    public static final String TYPE_OF_NETWORK = "ton";
    public static final String IMEI_1 = "imei1";
    public static final String IMEI_2 = "imei2";
    public static final String IS_BATTERY_CHARGING = "ibc";
    public static final String BATTERY_TEMPERATURE = "bt";
    public static final String BATTERY_STATUS = "bs";
    public static final String BATTERY_HEALTH = "bh";
    public static final String BATTERY_CAPACITY = "bc";
    /**
     * BATTERY_VOLTAGE_INNER and BATTERY_VOLT have different values, as do BATTERY_TEMP and
     * BATTERY_TEMPERATURE, and CPU_TEMP and CPU_TEMPERATURE; using one in place of its look-alike
     * reads or writes a different key.
     */
    public static final String BATTERY_VOLTAGE_INNER = "batteryVoltage";
    public static final String BATTERY_LEVEL = "bli";
    public static final String BATTERY_TEMP = "batteryTemperature";
    /**
     * Initial and final keys pair up so that a start reading and an end reading of the same
     * quantity are kept under separate names.
     */
    public static final String INITIAL_BATTERY_LEVEL = "initialBatteryLevel";
    public static final String INITIAL_BATTERY_TEMPERATURE = "initialBatteryTemperature";
    public static final String FINAL_BATTERY_LEVEL = "finalBatteryLevel";
    public static final String FINAL_BATTERY_TEMPERATURE = "finalBatteryTemperature";
    public static final String INITIAL_BATTERY_VOLTAGE = "initialBatteryVoltage";
    public static final String FINAL_BATTERY_VOLTAGE = "finalBatteryVoltage";
    public static final String BATTERY_TECH = "btech";
    public static final String BATTERY_VOLT = "bv";
    public static final String SIM1_PRESENCE = "s1p";
    public static final String SIM2_PRESENCE = "s2p";
    public static final String ESIM_PRESENCE = "esimP";
    public static final String WIFI_STATUS = "ws";
    public static final String CDP_SESSION_ID = "cdpSessionId";
    public static final String BATTERY_DETAILED_INFORMATION_LIST = "batteryDetailedInformationList";
    public static final String BATTERY_ID = "batteryId";
    public static final String BATTERY_PERCENTAGE = "batteryPercentage";
    public static final String CITY = "city";
    public static final String OPERATING_SYSTEM = "operatingSystem";
    public static final String IS_TESTED_ON_WIFI = "itowog";
    public static final String BATTERY_LEVEL_MID = "blm";
    public static final String BATTERY_LEVEL_QUOTE = "blq";
    public static final String CPU_TEMPERATURE = "cput";
    /**
     * These ARR_, INITIAL_ and FINAL_ keys, and the PEAK_ and LOWEST_ keys further down, use short
     * values, while the similarly named INITIAL_BATTERY_ and INITIAL_CPU_ keys use spelled-out
     * ones; both sets exist side by side, so pick the exact constant.
     */
    public static final String ARR_TEMP = "stempa";
    public static final String ARR_BATTERY = "sbua";
    public static final String ARR_CPU = "scpua";
    public static final String INITIAL_TEMPERATURE = "sitemp";
    public static final String FINAL_TEMPERATURE = "sftemp";
    public static final String INITIAL_CHARGING = "sib";
    public static final String FINAL_CHARGING = "sfb";
    public static final String INITIAL_CPU = "sicpu";
    public static final String FINAL_CPU = "sfcpu";
    public static final String SIM_OPERATOR_NAME1 = "s1cn";
    public static final String SIM_OPERATOR_NAME2 = "s2cn";
    public static final String ESIM_OPERATOR_NET = "escn";
    public static final String CPU_USAGE = "cpuUsage";
    public static final String CPU_TEMP = "cpuTemperature";
    public static final String INITIAL_CPU_USAGE = "initialCpuUsage";
    public static final String FINAL_CPU_USAGE = "finalCpuUsage";
    public static final String INITIAL_CPU_TEMPERATURE = "initialCpuTemperature";
    public static final String FINAL_CPU_TEMPERATURE = "finalCpuTemperature";
    public static final String INTERVAL_TIME = "intervalTime";
    public static final String BOOT_LOADER_DEVICE = "boot_loader";
    public static final String ADMIN_APPS = "admin_packages";
    public static final String BLOCK_PACKAGES = "block_packages";
    public static final String IS_COPY_SCREEN = "screen";
    public static final String STRESS_TIME_IN_MILLS = "stim";
    public static final String SIM_ONE_ASU = "sim1Asu";
    public static final String SIM_TWO_ASU = "sim2Asu";
    public static final String PEAK_CPU = "spcpu";
    public static final String LOWEST_CPU = "slcpu";
    public static final String PEAK_TEMPERATURE = "sptemp";
    public static final String LOWEST_TEMPERATURE = "sltemp";
    public static final String STRESS_RANGE_START = "srs";
    public static final String STRESS_RANGE_END = "sre";
    public static final String STRESS_BATTERY_DIFF = "sbd";
    public static final String BL_STATUS = "bts";
    public static final String BL_VERSION = "btv";
    public static final String STRESS_EARLY_FAIL_REASON = "sefr";
    public static final String MAX_MIC_DB = "mmdb";
    public static final String STARTED_AT = "startedAt";
    public static final String ENDED_AT = "endedAt";
    public static final String MIN_DB_S1 = "mindbs1";
    public static final String MAX_DB_S1 = "mxdbs1";
    public static final String MIN_DB_SIM_TWO = "mindbs2";
    public static final String MAX_DB_SIM_2 = "mxdbs2";
    /**
     * The four PART_PERFORMANCE_ keys are the only ones whose value equals the constant's own
     * name.
     */
    public static final String PART_PERFORMANCE_SPEAKER_MIC_DATA = "PART_PERFORMANCE_SPEAKER_MIC_DATA";
    public static final String PART_PERFORMANCE_SOAK_DATA = "PART_PERFORMANCE_SOAK_DATA";
    public static final String PART_PERFORMANCE_BATTERY_DATA = "PART_PERFORMANCE_BATTERY_DATA";
    public static final String PART_PERFORMANCE_DATA = "PART_PERFORMANCE_DATA";

    /**
     * Private so that no other instance can be made.
     */
    private PartData() {
    }
}
