/*
 * Collects string keys as compile-time String constants on a class whose private constructor
 * leaves INSTANCE as its only object. Every field is static final with a literal value, so Java
 * copies each value into the code that reads it, and a changed value takes effect only where
 * readers are recompiled. Keys are not unique per name: several constants share one string. Most
 * values are short lowercase codes, while the ED_ group and a few others hold readable words or
 * phrases.
 */
package in.dortavel.diagno.core.data;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

/**
 * The Keep annotation stops code shrinking from removing this class and its fields.
 */
@Keep
public final class RequestMask {
    /**
     * Every member is static, so this instance carries no state; the constants are read through
     * the class name.
     */
    @NotNull
    public static final RequestMask INSTANCE = new RequestMask();

    @NotNull
    public static final String SERVICE_ID = "serid";

    @NotNull
    public static final String AUDIO_JACK = "aj";

    /**
     * CHIP_SET and CHIP_SET_NEW hold different strings, so one map can carry both keys side by
     * side; the same holds for the other _NEW pairs such as DEVICE_MODEL, DEVICE_BRAND,
     * DEVICE_STORAGE, RAM, PROCESSOR_CORES and IS_DEVICE_ROOTED.
     */
    @NotNull
    public static final String CHIP_SET = "cps";

    @NotNull
    public static final String CHIP_SET_NEW = "s_chi";

    @NotNull
    public static final String CPU_PERFORMANCE = "cp";

    @NotNull
    public static final String CPU_TEMP = "ctmp";

    @NotNull
    public static final String DIAGNOSIS_REPORT = "dr";

    @NotNull
    public static final String RESULT_MANUAL_COPY_SCREEN = "mcs";

    @NotNull
    public static final String RESULT_COPY_SCREEN = "cs";

    @NotNull
    public static final String DEVICE_EXTRA_INFO = "dei";

    @NotNull
    public static final String DEVICE_INFO = "di";

    @NotNull
    public static final String DEVICE_MODEL = "odm";

    @NotNull
    public static final String DEVICE_MODEL_NEW = "pn";

    @NotNull
    public static final String DEVICE_BRAND = "odb";

    @NotNull
    public static final String DEVICE_BRAND_NEW = "bn";

    /**
     * DEVICE_MODEL's value odm is a prefix of odmf, so a startsWith test on the model key would
     * also match this key; only exact equality keeps them apart.
     */
    @NotNull
    public static final String DEVICE_MANUFACTURER = "odmf";

    @NotNull
    public static final String DEVICE_STORAGE = "ds";

    /**
     * The s_ prefix here is also used by CHIP_SET_NEW, DEVICE_STORAGE_NEW, SCREEN_HEIGHT,
     * SCREEN_WIDTH, BATTERY_CAPACITY, LOCKED, the two S_CAMERA keys, RAM_NEW, PROCESSOR_CORES_NEW
     * and PROCESSOR_MF; it differs from OS, which is the bare os.
     */
    @NotNull
    public static final String DEVICE_OS = "s_os";

    @NotNull
    public static final String DEVICE_OS_NAME = "s_osn";

    @NotNull
    public static final String PLATFORM = "s_plat";

    @NotNull
    public static final String EMULATED_STRING = "esa";

    /**
     * Same value as IVR_ESIM_RESULT, and equal to e followed by SIM_STATUS_1's ss1, so entries
     * stored under either name land on one map key.
     */
    @NotNull
    public static final String ESIM_STATUS_1 = "ess1";

    @NotNull
    public static final String ROOTED_STRING = "rsa";

    @NotNull
    public static final String DEVICE_STORAGE_NEW = "s_sto";

    /**
     * Shares fp with FINGER_TOUCH_DIAGNOSE, so in one map whichever of the two is written last
     * replaces the other.
     */
    @NotNull
    public static final String DEVICE_FINGERPRINT = "fp";

    @NotNull
    public static final String DEVICE_ID = "did";

    @NotNull
    public static final String ANDROID_ID = "haid";

    @NotNull
    public static final String BUILD_ID = "buid";

    @NotNull
    public static final String DEVICE_AGE_IN_DAYS = "daid";

    @NotNull
    public static final String FACTORY_RESET_PROTECTION_STATUS = "frps";

    @NotNull
    public static final String MOBILE_DEVICE_MANAGMENT_STATUS = "mdms";

    @NotNull
    public static final String DRAG_DIAGNOSE_RESULT = "drag";

    @NotNull
    public static final String EAR_SPEAKER_RESULT = "es";

    @NotNull
    public static final String EXCHANGE_MODE = "em";

    @NotNull
    public static final String HEADSET_MICROPHONE_RESULT = "hsm";

    /**
     * LIVE_CALL_E_SIM_RESULT (lce), LIVE_CALL2_RESULT (lc2), LONG_CONNECTIVITY_RESULT (lcr) and
     * every LC_ key begin with this value, so only exact comparison tells them apart.
     */
    @NotNull
    public static final String LIVE_CALL_RESULT = "lc";

    @NotNull
    public static final String LIVE_CALL_E_SIM_RESULT = "lce";

    @NotNull
    public static final String LIVE_CALL2_RESULT = "lc2";

    @NotNull
    public static final String LONG_CONNECTIVITY_RESULT = "lcr";

    @NotNull
    public static final String MICROPHONE_EFFICIENCY = "me";

    /**
     * Secondary variants here append s to the base value: mt becomes mts, sdr becomes sdrs, sl
     * becomes sls, and DRAG_DIAGNOSE_RESULT_SECONDARY turns drag into drags.
     */
    @NotNull
    public static final String MULTITOUCH = "mt";

    @NotNull
    public static final String MULTITOUCH_SECONDARY = "mts";

    @NotNull
    public static final String ONE_PLUS_RESULT = "opr";

    @NotNull
    public static final String NOISE_CANCELLATION = "nc";

    @NotNull
    public static final String SCREEN_DIAGNOSE_RESULT = "sdr";

    @NotNull
    public static final String SCREEN_DIAGNOSE_RESULT_SECONDARY = "sdrs";

    @NotNull
    public static final String SENSOR_AUTO_ROTATION = "ar";

    @NotNull
    public static final String SENSOR_ACCELEROMETER = "sacc";

    @NotNull
    public static final String SENSOR_COMPASS = "scom";

    @NotNull
    public static final String SENSOR_GYROSCOPE = "sg";

    /**
     * Equal to SCREEN_LOCK, so a lookup by either name returns the same entry.
     */
    @NotNull
    public static final String SENSOR_LIGHT = "sl";

    @NotNull
    public static final String SENSOR_LIGHT_SECONDARY = "sls";

    @NotNull
    public static final String PROXIMITY_SENSOR = "ps";

    @NotNull
    public static final String EXTRA_PROXIMITY_SENSORS = "prox";

    @NotNull
    public static final String FINGER_TOUCH_DIAGNOSE = "fp";

    @NotNull
    public static final String BLUETOOTH_DIAGNOSE = "btd";

    @NotNull
    public static final String FACE_DIAGNOSE = "fid";

    @NotNull
    public static final String GPS_DIAGNOSE = "gps";

    @NotNull
    public static final String SD_CARD = "sdc";

    @NotNull
    public static final String SENSOR_HARDWARE = "hardware";

    @NotNull
    public static final String VIBRATION = "vib";

    @NotNull
    public static final String VIBRATION_QC = "vib_qc";

    @NotNull
    public static final String WIFI_DIAGNOSE = "wf";

    @NotNull
    public static final String WIFI_SIGNAL_STRENGTH = "wss";

    @NotNull
    public static final String WIFI_LINK_SPEED = "wls";

    /**
     * The ED_ values are readable phrases with spaces and mixed case, unlike the short codes
     * above; String equality is case-sensitive, so Scanned List and scanned list count as
     * different keys.
     */
    @NotNull
    public static final String ED_SCANNED_LIST = "Scanned List";

    @NotNull
    public static final String ED_P2P_SUPPORT = "P2p Supported";

    @NotNull
    public static final String ED_ENHANCED_POWER_REPORTING_SUPPORTED = "Enhanced Power Reporting Supported";

    @NotNull
    public static final String ED_5_GHZ_BAND_SUPPORTED = "5 GHz Band Supported";

    @NotNull
    public static final String ED_TUNNEL_LINK_SUPPORT = "Tunnel link Supported";

    /**
     * These two ED_ values switch to a lowercase ed_ prefix with an underscore, unlike the
     * phrase-style ED_ values before them.
     */
    @NotNull
    public static final String ED_LONG_CONNECTIVITY_SIGNAL1 = "ed_signal1";

    @NotNull
    public static final String ED_LONG_CONNECTIVITY_SIGNAL2 = "ed_signal2";

    @NotNull
    public static final String ED_NO_LAST_LOCATION = "Not last_locations";

    /**
     * ED_LONGITUDE, LONGITUDE and L_LONGITUDE hold three different strings (longitude, lon,
     * l_lon), and the latitude keys follow the same split, so the three sets never collide in one
     * map.
     */
    @NotNull
    public static final String ED_LONGITUDE = "longitude";

    @NotNull
    public static final String ED_LATITUDE = "latitude";

    @NotNull
    public static final String ED_ACCURACY = "accuracy";

    @NotNull
    public static final String ED_ALTITUDE = "altitude";

    @NotNull
    public static final String ED_BEARING = "bearing";

    @NotNull
    public static final String ED_MOCK_PROVIDER = "mock_provider";

    @NotNull
    public static final String ED_SCREEN_WIDTH = "screen_width";

    @NotNull
    public static final String ED_SCREEN_HEIGHT = "screen_height";

    @NotNull
    public static final String ED_MAX_RES = "max_res";

    @NotNull
    public static final String ED_MIN_RES = "min_res";

    @NotNull
    public static final String ED_NOT_SUPPORTED = "Not Supported";

    /**
     * Distinct from ED_SCREEN_HEIGHT, which is the spelled-out screen_height, so both can appear
     * together without overwriting each other; the width keys split the same way.
     */
    @NotNull
    public static final String SCREEN_HEIGHT = "s_scrh";

    @NotNull
    public static final String SCREEN_WIDTH = "s_scrw";

    @NotNull
    public static final String SILENT_KEY = "sb";

    /**
     * SIM_RESULT_1, SIM_STATUS_1 and IVR1_RESULT all hold ss1, and the three matching _2 names all
     * hold ss2; for example put(SIM_RESULT_1, a) then put(IVR1_RESULT, b) leaves one entry, ss1
     * mapped to b.
     */
    @NotNull
    public static final String SIM_RESULT_1 = "ss1";

    @NotNull
    public static final String SIM_RESULT_2 = "ss2";

    @NotNull
    public static final String SIM_STATUS_1 = "ss1";

    @NotNull
    public static final String SIM_STATUS_2 = "ss2";

    /**
     * Its value ss is a prefix of ss1 and ss2, so only an exact match separates the combined key
     * from the per-slot ones.
     */
    @NotNull
    public static final String SIM_STATUS_COMBINED = "ss";

    @NotNull
    public static final String IVR1_RESULT = "ss1";

    @NotNull
    public static final String IVR2_RESULT = "ss2";

    @NotNull
    public static final String MOBILE_DATA = "md";

    @NotNull
    public static final String BATTERY_CAPACITY = "s_batt";

    @NotNull
    public static final String BATTERY_INFO = "bi";

    /**
     * st_b is a prefix of STRESS_BATTERY's st_bl, and the st_ prefix is also shared by STRESS_TEMP
     * and STRESS_CPU.
     */
    @NotNull
    public static final String STRESS_TEST_BATTERY = "st_b";

    @NotNull
    public static final String BATTERY_PLUGGED = "bp";

    @NotNull
    public static final String OTG_PLUGGED = "otg_s";

    @NotNull
    public static final String LOCKED = "s_locked";

    @NotNull
    public static final String CAMERA_BACK = "cb";

    @NotNull
    public static final String CAMERA_FRONT = "cf";

    @NotNull
    public static final String CAMERA_BACK_VIDEO = "bcv";

    @NotNull
    public static final String CAMERA_FRONT_VIDEO = "fcv";

    @NotNull
    public static final String START = "start";

    @NotNull
    public static final String CAPTURE = "capture";

    @NotNull
    public static final String CAPTURE_HELP_CARD = "cah";

    @NotNull
    public static final String S_CAMERA_BACK = "s_bcam";

    @NotNull
    public static final String S_CAMERA_FRONT = "s_fcam";

    @NotNull
    public static final String AUTO_FOCUS_BACK = "af";

    @NotNull
    public static final String CAMERA_FRONT_SECONDARY = "fcf";

    /**
     * Shares the mr prefix with the three ELVEREL_REAR_ keys further down (mrm, mrd, mrt), while
     * ELVEREL_FRONT_SECONDARY uses mfs.
     */
    @NotNull
    public static final String MULTI_CAM_REAR_WIDE = "mrw";

    /**
     * Both flash keys extend FINANCE_LOCK's fl with _b or _f, so a startsWith test on fl matches
     * all three.
     */
    @NotNull
    public static final String FLASH_LIGHT_BACK = "fl_b";

    @NotNull
    public static final String FLASH_LIGHT_FRONT = "fl_f";

    @NotNull
    public static final String SPEAKER_EFFICIENCY = "se";

    @NotNull
    public static final String IS_DEVICE_ROOTED = "idr";

    @NotNull
    public static final String IS_DEVICE_ROOTED_NEW = "ir";

    @NotNull
    public static final String IS_DEVICE_EMULATED = "ide";

    @NotNull
    public static final String OS = "os";

    @NotNull
    public static final String DEVICE_IMEI = "imei";

    @NotNull
    public static final String ALLOW_IMEI_BLANK = "aib";

    @NotNull
    public static final String IMEI_URL = "imeiUrl";

    @NotNull
    public static final String USER_AGENT = "ua";

    @NotNull
    public static final String APP = "app";

    @NotNull
    public static final String APP_V = "app_v";

    @NotNull
    public static final String TIME_STAMP = "ts";

    @NotNull
    public static final String CDP = "cdp";

    @NotNull
    public static final String CDP_V = "cdp_v";

    @NotNull
    public static final String CDP_RV = "cdp_rv";

    @NotNull
    public static final String LONGITUDE = "lon";

    @NotNull
    public static final String LATITUDE = "lat";

    @NotNull
    public static final String BATTERY_SOAKING_INFO = "sti";

    @NotNull
    public static final String SPEAKER_HEADSET_EFFICIENCY = "sh";

    /**
     * Each FCHECK_ value is fcheck_ followed by another key's value: es from EAR_SPEAKER_RESULT
     * here, then drag, sdr, se, me, mt, vb, cb and cf from the drag, screen, speaker, microphone,
     * multitouch, volume button and two camera keys.
     */
    @NotNull
    public static final String FCHECK_EAR_SPEAKER_RESULT = "fcheck_es";

    @NotNull
    public static final String FCHECK_DRAG_DIAGNOSE_RESULT = "fcheck_drag";

    @NotNull
    public static final String FCHECK_SCREEN_DIAGNOSE_RESULT = "fcheck_sdr";

    @NotNull
    public static final String FCHECK_SPEAKER = "fcheck_se";

    @NotNull
    public static final String FCHECK_MICROPHONE_EFFICIENCY = "fcheck_me";

    @NotNull
    public static final String FCHECK_MULTITOUCH = "fcheck_mt";

    @NotNull
    public static final String FCHECK_VOLUME_BUTTON = "fcheck_vb";

    @NotNull
    public static final String FCHECK_CAMERA_BACK = "fcheck_cb";

    @NotNull
    public static final String FCHECK_CAMERA_FRONT = "fcheck_cf";

    /**
     * The sensor keys are plain words or snake_case phrases rather than short codes; name, type
     * and version are generic enough to equal any other use of the same word as a key.
     */
    @NotNull
    public static final String SENSOR_NAME = "name";

    @NotNull
    public static final String SENSOR_VALUE = "sensor_value";

    @NotNull
    public static final String SENSOR_TYPE = "type";

    @NotNull
    public static final String SENSOR_VERSION = "version";

    @NotNull
    public static final String SENSOR_VENDOR = "vendor";

    @NotNull
    public static final String SENSOR_RESOLUTION = "resolution";

    @NotNull
    public static final String SENSOR_MAX_RANGE = "max_range";

    @NotNull
    public static final String SENSOR_POWER_CON = "power_con";

    @NotNull
    public static final String SENSOR_INFRA_RED = "inf";

    @NotNull
    public static final String SENSOR_NFC = "nfc";

    @NotNull
    public static final String AGENT = "agent";

    /**
     * tmp also appears as the tail of BATTERY_TEMP (btmp) and STRESS_TEMP (st_tmp), while CPU_TEMP
     * uses ctmp.
     */
    @NotNull
    public static final String TEMPERATURE = "tmp";

    @NotNull
    public static final String BATTERY_TEMP = "btmp";

    @NotNull
    public static final String STRESS_TEMP = "st_tmp";

    @NotNull
    public static final String RAM = "ram";

    @NotNull
    public static final String RAM_NEW = "s_ram";

    /**
     * pc is a prefix of this key's pcs and of PROCESSOR_CORES_CPU (pc_cpu) and PROCESSOR_CORES_SYS
     * (pc_sys), and PIN_CODE is the bare pc, so these four must be compared exactly.
     */
    @NotNull
    public static final String PROCESSOR_CORES = "pcs";

    @NotNull
    public static final String PROCESSOR_CORES_CPU = "pc_cpu";

    @NotNull
    public static final String PROCESSOR_CORES_SYS = "pc_sys";

    @NotNull
    public static final String PROCESSOR_CORES_NEW = "s_cor";

    @NotNull
    public static final String PROCESSOR_MF = "s_pro";

    @NotNull
    public static final String SDK_INT = "si";

    @NotNull
    public static final String VOLUME_BUTTON = "vb";

    @NotNull
    public static final String POWER_BUTTON = "pb";

    @NotNull
    public static final String ELVEREL_REAR_MACRO = "mrm";

    @NotNull
    public static final String ELVEREL_REAR_DEPTH = "mrd";

    @NotNull
    public static final String ELVEREL_REAR_TELEPHOTO = "mrt";

    @NotNull
    public static final String ELVEREL_FRONT_SECONDARY = "mfs";

    @NotNull
    public static final String UDID = "udid";

    @NotNull
    public static final String TEST_LIST_VERSION = "dlv";

    @NotNull
    public static final String BATTERY_SOAKING = "b_soak";

    @NotNull
    public static final String VARIATION = "vr";

    /**
     * The eSIM keys are e followed by the matching first-slot key: easu1 from asu1, econ1 from
     * con1, ecss1 from css1, and ess1 from ss1; none of them has a second-slot counterpart.
     */
    @NotNull
    public static final String ESIM_CELL_ASU_LEVEL_1 = "easu1";

    @NotNull
    public static final String CELL_ASU_LEVEL_1 = "asu1";

    @NotNull
    public static final String CELL_ASU_LEVEL_2 = "asu2";

    @NotNull
    public static final String CELL_OPERATOR_NAME_1 = "con1";

    @NotNull
    public static final String CELL_OPERATOR_NAME_2 = "con2";

    @NotNull
    public static final String CELL_SIGNAL_STRENGTH_1 = "css1";

    @NotNull
    public static final String CELL_SIGNAL_STRENGTH_2 = "css2";

    @NotNull
    public static final String IVR_ESIM_RESULT = "ess1";

    @NotNull
    public static final String ESIM_CELL_OPERATOR_NAME_1 = "econ1";

    @NotNull
    public static final String ESIM_CELL_SIGNAL_STRENGTH_1 = "ecss1";

    /**
     * Each LC_ key is lc plus a base code: lcss1 is lc plus SIM_STATUS_1's ss1, and lcasu1 is lc
     * plus asu1; the _E variants end in e instead of a slot digit (lcsse, lcasue, lccone, lccsse).
     */
    @NotNull
    public static final String LC_SIM_STATUS_1 = "lcss1";

    @NotNull
    public static final String LC_SIM_STATUS_2 = "lcss2";

    @NotNull
    public static final String LC_SIM_STATUS_E = "lcsse";

    @NotNull
    public static final String LC_CELL_ASU_LEVEL_1 = "lcasu1";

    @NotNull
    public static final String LC_CELL_ASU_LEVEL_2 = "lcasu2";

    @NotNull
    public static final String LC_CELL_ASU_LEVEL_E = "lcasue";

    @NotNull
    public static final String LC_CELL_OPERATOR_NAME_1 = "lccon1";

    @NotNull
    public static final String LC_CELL_OPERATOR_NAME_2 = "lccon2";

    @NotNull
    public static final String LC_CELL_OPERATOR_NAME_E = "lccone";

    @NotNull
    public static final String LC_CELL_SIGNAL_STRENGTH_1 = "lccss1";

    @NotNull
    public static final String LC_CELL_SIGNAL_STRENGTH_2 = "lccss2";

    @NotNull
    public static final String LC_CELL_SIGNAL_STRENGTH_E = "lccsse";

    /**
     * Among the lock keys, SCREEN_LOCK shares sl with SENSOR_LIGHT, and MDM_LOCK's mdm is a prefix
     * of MOBILE_DEVICE_MANAGMENT_STATUS's mdms.
     */
    @NotNull
    public static final String SOURCE_LOCK = "slt";

    @NotNull
    public static final String IMEI_LOCK = "ilt";

    @NotNull
    public static final String BOOT_LOADER_LOCK = "bl";

    @NotNull
    public static final String SCREEN_LOCK = "sl";

    @NotNull
    public static final String MDM_LOCK = "mdm";

    @NotNull
    public static final String FINANCE_LOCK = "fl";

    @NotNull
    public static final String GOOGLE_LOCK = "gl";

    @NotNull
    public static final String OPERATOR_LOCKED = "ol";

    @NotNull
    public static final String IP_ADDRESS = "l_ip";

    @NotNull
    public static final String L_LATITUDE = "l_lat";

    @NotNull
    public static final String L_LONGITUDE = "l_lon";

    /**
     * These three hold camelCase and PascalCase words, unlike the lowercase codes around them, so
     * case must match exactly when they are compared.
     */
    @NotNull
    public static final String MIN_FREQ = "mMinFreq";

    @NotNull
    public static final String MAX_FREQ = "mMaxFreq";

    @NotNull
    public static final String CARRIER_FREQUENCY_RANGE = "CarrierFrequencyRange";

    @NotNull
    public static final String EXTRA_PARAM = "ep";

    @NotNull
    public static final String SPEAKER_MIC_INFO = "smi";

    /**
     * smr is a prefix of SPEAKER_MIC_RESULT_DATA's smrd, so startsWith on this key also matches
     * the data key.
     */
    @NotNull
    public static final String SPEAKER_MIC_RESULT = "smr";

    @NotNull
    public static final String SPEAKER_MIC_RESULT_DATA = "smrd";

    @NotNull
    public static final String WITHOUT_HEADSET_MIC = "whm";

    @NotNull
    public static final String HEADSET_MIC = "hm";

    @NotNull
    public static final String IS_IMEI_WITH_UDID_REQUIRED = "iiwur";

    @NotNull
    public static final String TEMP_IMEI = "t_imei";

    @NotNull
    public static final String BOX_QR = "bq";

    @NotNull
    public static final String BOX_PDD = "bpdd";

    @NotNull
    public static final String PIXEL_PDD = "ppdd";

    @NotNull
    public static final String FORCE = "force";

    @NotNull
    public static final String PDD_WAIT = "pw";

    /**
     * Like EXP_CODE, this key is camelCase, so its spelling and case must match exactly.
     */
    @NotNull
    public static final String PDD_TRANSACTION = "pddTxnId";

    @NotNull
    public static final String BOX_END = "be";

    @NotNull
    public static final String PRODUCT_LINE_CODE = "plc";

    @NotNull
    public static final String PRODUCT_LINE_ID = "plid";

    @NotNull
    public static final String MASTER_PRODUCT_ID = "mpid";

    /**
     * NEW_DEVICE_ID and OLD_DEVICE_ID differ only in their first letter (ndi, odi), and neither
     * equals DEVICE_ID's did or NEW_DEVICE_PRICE's ndp.
     */
    @NotNull
    public static final String NEW_DEVICE_ID = "ndi";

    @NotNull
    public static final String OLD_DEVICE_ID = "odi";

    @NotNull
    public static final String NEW_DEVICE_PRICE = "ndp";

    @NotNull
    public static final String PARTIAL_QUOTE_ID = "pqid";

    @NotNull
    public static final String EXP_CODE = "expCode";

    @NotNull
    public static final String DRAG_DIAGNOSE_RESULT_SECONDARY = "drags";

    @NotNull
    public static final String TAB_SERIAL_NUMBER = "sno";

    /**
     * BELT_START and BELT_END differ only in their last letter (qcas, qcae).
     */
    @NotNull
    public static final String BELT_START = "qcas";

    @NotNull
    public static final String BELT_END = "qcae";

    @NotNull
    public static final String PROCESSOR_ARCH = "parch";

    @NotNull
    public static final String STRESS_CPU = "st_cpu";

    @NotNull
    public static final String STRESS_BATTERY = "st_bl";

    @NotNull
    public static final String PIN_CODE = "pc";

    @NotNull
    public static final String IGNORE_ERROR = "ige";

    /**
     * Like VOLUME_BUTTON, POWER_BUTTON and SILENT_KEY, the button keys are two-letter codes ending
     * in b (hb, rb, bb).
     */
    @NotNull
    public static final String HOME_BUTTON = "hb";

    @NotNull
    public static final String RECENT_BUTTON = "rb";

    @NotNull
    public static final String BACK_BUTTON = "bb";

    /**
     * Private, so INSTANCE stays the only object of this class.
     */
    private RequestMask() {
    }
}
