/*
 * Holds the configuration that Gson builds from a JSON response, mapping short JSON keys to typed
 * fields through @SerializedName, and carries it around the app as a plain data object. Gson
 * creates the object through the no-arg constructor first, so every field initializer and the
 * constructor's assignment act as defaults that stay in place when a key is missing. The JSON
 * values found then overwrite those defaults. Nested keys become QrHeaderResponse,
 * AppUpdateConfigResponse, RetestAllData, SDKGaurdConfigResponse and other objects. Getters hand
 * back the stored values directly, and setters replace them with no checks and no copying.
 */
package in.dortavel.cdp.common.api.response;

import com.google.gson.annotations.SerializedName;

import in.dortavel.localization.ui.LocaleConfigResponse;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LegoSdkConfigResponse extends BaseResponse {

  /**
   * This field has no initializer, so it stays null when "sim" is absent and the getter returns
   * null. A JSON array replaces the field with a new list.
   */
  @SerializedName("sim")
  @Nullable
  private List<String> supportedImeiManufacture;

  /**
   * Each of these three fields is read from a nested JSON object that has "t" and "st" keys,
   * through QrHeaderResponse. Each one is null when its key is missing.
   */
  @SerializedName("afm")
  @Nullable
  private QrHeaderResponse amazonFailMap;

  @SerializedName("apm")
  @Nullable
  private QrHeaderResponse amazonPassMap;

  @SerializedName("avm")
  @Nullable
  private QrHeaderResponse amazonVcMap;

  /**
   * A primitive that defaults to true. When "imei_ss" is absent, or is an explicit JSON null, Gson
   * leaves a primitive field untouched, so only a literal false in the payload turns it off.
   */
  @SerializedName("imei_ss")
  private boolean isImeiFromScreenshot = true;

  /**
   * A boxed Boolean that defaults to false when "scs" is absent. An explicit JSON null does
   * overwrite boxed fields, so the getter can still return null despite the initializer.
   */
  @SerializedName("scs")
  @Nullable
  private Boolean shouldCheckSource = false;

  /**
   * A primitive with no initializer, so it is false unless the payload sends "iqc": true.
   */
  @SerializedName("iqc")
  private boolean isQuickCDP;

  /**
   * This field has no default, so it holds one of three states: true, false, or null when "ssf" is
   * absent.
   */
  @SerializedName("ssf")
  @Nullable
  private Boolean isScreenshotFirstForImei;

  /**
   * Like isImeiFromScreenshot, this stays true unless the payload sends false explicitly.
   */
  @SerializedName("imei_re")
  private boolean isImeiRequired = true;

  @SerializedName("ibf")
  private boolean isBoxFlow;

  @SerializedName("isf")
  private boolean isSessionFlow;

  @SerializedName("imei_ma")
  private boolean isImeiInputManual;

  /**
   * The value -1 marks that "sst" was absent or null. Any integer from the payload, including 0
   * and negatives, is stored as is. A non-integer value such as "abc" or 1.5 makes Gson fail the
   * whole parse.
   */
  @SerializedName("sst")
  private int screenShotTime = -1;

  @SerializedName("ins")
  @Nullable
  private String sourceName;

  @SerializedName("serviceGroup")
  @Nullable
  private String serviceGroup;

  @SerializedName("sns")
  @Nullable
  private List<String> supportedNamespaces;

  /**
   * This stays null when "update" is missing. Otherwise it is built from the nested object by
   * AppUpdateConfigResponse's own mapping.
   */
  @SerializedName("update")
  @Nullable
  private AppUpdateConfigResponse appUpdateConfig;

  @SerializedName("locc")
  @Nullable
  private LocaleConfigResponse localeConfigResponse;

  @SerializedName("stnc")
  @Nullable
  private Boolean shouldShowTnc;

  @SerializedName("apkl")
  @NotNull
  private ArrayList<String> appPackageList = new ArrayList<>();

  /**
   * This follows the same default and replacement rules as appPackageList, but under the key
   * "apl".
   */
  @SerializedName("apl")
  @NotNull
  private ArrayList<String> adminPackageList = new ArrayList<>();

  @SerializedName("ttk")
  @Nullable
  private String termsAndCondTemplate;

  @SerializedName("cp_scr")
  @Nullable
  private Boolean testSelvaVik = false;

  @SerializedName("rt")
  @Nullable
  private String resetText;

  @SerializedName("rht")
  @Nullable
  private String resetHelpTitle;

  @SerializedName("ria")
  @Nullable
  private List<String> resetDescriptionArray;

  @SerializedName("rbt")
  @Nullable
  private String seeHowText;

  @SerializedName("sdr")
  @Nullable
  private String seeDeviceReport;

  @SerializedName("useOfflineData")
  private boolean useOfflineData;

  @SerializedName("dpc")
  @Nullable
  private String defaultPinCode;

  /**
   * A boxed Boolean that defaults to true when "tts" is missing. It becomes null only if the
   * payload sends null.
   */
  @SerializedName("tts")
  @Nullable
  private Boolean useTTS = true;

  @Nullable
  @SerializedName("fl")
  private Integer fl = 1;

  /**
   * A boxed Integer that is 1 when "demo" is absent and null when the payload sends null.
   */
  @Nullable
  @SerializedName("demo")
  private Integer demo = 1;

  @Nullable
  @SerializedName("sdrb")
  private Boolean showDeviceReport = true;

  @Nullable
  @SerializedName("swev")
  private Boolean showWifiErrorView = false;

  /**
   * Each JSON number in the "bca" array becomes a Long. A fractional entry such as 1.5 makes the
   * parse fail. The field is null when the key is missing.
   */
  @Nullable
  @SerializedName("bca")
  private ArrayList<Long> blinkColors;

  @Nullable
  @SerializedName("dsvh")
  private String dynamicSourceViewHeader;

  @Nullable
  @SerializedName("sdkg")
  private SDKGaurdConfigResponse sdkGaurdConfig;

  /**
   * This is built from the nested "retestAllData" object. Inside it, the count and flag default to
   * 0 and false.
   */
  @Nullable
  @SerializedName("retestAllData")
  private RetestAllData retestAllData;

  @Nullable
  @SerializedName("srdb")
  private Boolean showReevaluateDeviceButton = true;

  @Nullable
  @SerializedName("ids")
  private Boolean isSourceRequired = false;

  /**
   * A primitive, so this is false unless "sdpb" is true in the payload.
   */
  @SerializedName("sdpb")
  private boolean showDeadPixelButton;

  @Nullable
  @SerializedName("spdd")
  private Boolean showPddTest = false;

  /**
   * This field has no initializer, so the getter returns null when "simv" is absent.
   */
  @Nullable
  @SerializedName("simv")
  private Boolean simValidation;

  @Nullable
  @SerializedName("isQcModel")
  private Boolean isQcMode = false;

  @Nullable
  @SerializedName("qrt")
  private String qrTitle;

  /**
   * This stays null unless "cpdd" is present in the payload.
   */
  @Nullable
  @SerializedName("cpdd")
  private CecLanvoNia lanvoNiaConfig;

  /**
   * Unlike the two package lists, this list has no empty default and is null when "cecpl" is
   * missing.
   */
  @Nullable
  @SerializedName("cecpl")
  private ArrayList<String> permissionList;

  /**
   * A boxed Boolean that defaults to true. An explicit null in the payload replaces it with null.
   */
  @Nullable
  @SerializedName("sec")
  private Boolean isEmpCodeShow = true;

  /**
   * Gson writes this final field through reflection even though it is final. When "icv" is absent,
   * the constructor's value of 60 remains.
   */
  @SerializedName("icv")
  private final int imgCompressionValue;

  /**
   * Gson calls this no-arg constructor before reading any key. That order is what makes all the
   * initializers above, and the value 60, act as fallbacks.
   */
  public LegoSdkConfigResponse() {
    // Assigned here so a deserialized value is returned instead of an inlined constant
    imgCompressionValue = 60;
  }

  @Nullable
  public final List<String> getSupportedImeiManufacture() {
    return supportedImeiManufacture;
  }

  /**
   * This returns true when "imei_ss" is missing, because of the field default.
   */
  public final boolean isImeiFromScreenshot() {
    return isImeiFromScreenshot;
  }

  @Nullable
  public final QrHeaderResponse getAmazonFailMap() {
    return amazonFailMap;
  }

  @Nullable
  public final QrHeaderResponse getAmazonPassMap() {
    return amazonPassMap;
  }

  @Nullable
  public final QrHeaderResponse getAmazonVcMap() {
    return amazonVcMap;
  }

  @Nullable
  public final Boolean getShouldCheckSource() {
    return shouldCheckSource;
  }

  public final boolean isQuickCDP() {
    return isQuickCDP;
  }

  /**
   * This may return null. Unboxing the result straight into a boolean throws a
   * NullPointerException, so callers should compare it against Boolean.TRUE instead.
   */
  @Nullable
  public final Boolean isScreenshotFirstForImei() {
    return isScreenshotFirstForImei;
  }

  public final boolean isBoxFlow() {
    return isBoxFlow;
  }

  public final boolean isSessionFlow() {
    return isSessionFlow;
  }

  public final boolean isImeiInputManual() {
    return isImeiInputManual;
  }

  /**
   * This returns -1 when the payload had no "sst" value. Callers must treat -1 as "not set" rather
   * than as a real time.
   */
  public final int getScreenShotTime() {
    return screenShotTime;
  }

  /**
   * The field read here is declared further down the class. Declaration order does not affect
   * Gson's mapping of "scfix".
   */
  @Nullable
  public final String getScannerPrefix() {
    return scannerPrefix;
  }

  /**
   * This is null when "scfix" is missing.
   */
  @SerializedName("scfix")
  @Nullable
  private String scannerPrefix;

  @Nullable
  public final ArrayList<String> getPermissionList() {
    return permissionList;
  }

  @Nullable
  public final List<String> getSupportedNamespaces() {
    return supportedNamespaces;
  }

  @Nullable
  public final String getResetHelpTitle() {
    return resetHelpTitle;
  }

  @Nullable
  public final List<String> getResetDescriptionArray() {
    return resetDescriptionArray;
  }

  @Nullable
  public final AppUpdateConfigResponse getAppUpdateConfig() {
    return appUpdateConfig;
  }

  @Nullable
  public final LocaleConfigResponse getLocaleConfigResponse() {
    return localeConfigResponse;
  }

  @Nullable
  public final Boolean getShouldShowTnc() {
    return shouldShowTnc;
  }

  /**
   * This returns the live list rather than a copy. Adding or removing items through the result
   * changes this object's state for every other reader.
   */
  @NotNull
  public final ArrayList<String> getAppPackageList() {
    return appPackageList;
  }

  @NotNull
  public final ArrayList<String> getAdminPackageList() {
    return adminPackageList;
  }

  @Nullable
  public final String getTermsAndCondTemplate() {
    return termsAndCondTemplate;
  }

  @Nullable
  public final Boolean getTestSelvaVik() {
    return testSelvaVik;
  }

  @Nullable
  public final String getSeeHowText() {
    return seeHowText;
  }

  @Nullable
  public final String getSeeDeviceReport() {
    return seeDeviceReport;
  }

  /**
   * This is false unless the payload sends "useOfflineData": true.
   */
  public final boolean getUseOfflineData() {
    return useOfflineData;
  }

  @Nullable
  public final String getDefaultPinCode() {
    return defaultPinCode;
  }

  @Nullable
  public final Boolean getUseTTS() {
    return useTTS;
  }

  @Nullable
  public final String getFinanceLockMsg() {
    return financeLockMsg;
  }

  @Nullable
  public final String getDemoMDMLockMsg() {
    return demoMDMLockMsg;
  }

  @Nullable
  public final ArrayList<Long> getBlinkColors() {
    return blinkColors;
  }

  @Nullable
  public final String getResetText() {
    return resetText;
  }

  @Nullable
  public final String getBootloaderErrMsg() {
    return bootloaderErrMsg;
  }

  @Nullable
  public final String getGoogleLockMsg() {
    return googleLockMsg;
  }

  @Nullable
  public final String getDynamicSourceViewHeader() {
    return dynamicSourceViewHeader;
  }

  @Nullable
  public final SDKGaurdConfigResponse getSdkGaurdConfig() {
    return sdkGaurdConfig;
  }

  @Nullable
  public final RetestAllData getRetestAllData() {
    return retestAllData;
  }

  /**
   * Although the field defaults to false, this can return null when the payload sends an explicit
   * null.
   */
  @Nullable
  public final Boolean isSourceRequired() {
    return isSourceRequired;
  }

  @Nullable
  public final Integer getDemo() {
    return demo;
  }

  @Nullable
  public final Integer getFl() {
    return fl;
  }

  /**
   * This is false when "sdpb" is missing.
   */
  public final boolean getShowDeadPixelButton() {
    return showDeadPixelButton;
  }

  public final boolean isImeiRequired() {
    return isImeiRequired;
  }

  @Nullable
  public final Boolean getShowPddTest() {
    return showPddTest;
  }

  @Nullable
  public final Boolean isQcMode() {
    return isQcMode;
  }

  @Nullable
  public final String getQrTitle() {
    return qrTitle;
  }

  @Nullable
  public final CecLanvoNia getLanvoNiaConfig() {
    return lanvoNiaConfig;
  }

  @Nullable
  public final Boolean isEmpCodeShow() {
    return isEmpCodeShow;
  }

  /**
   * These four message strings, under the keys "flm", "dmlm", "blem" and "glm", have no defaults.
   * Each one is null when its key is absent.
   */
  @SerializedName("flm")
  @Nullable
  private String financeLockMsg;

  @SerializedName("dmlm")
  @Nullable
  private String demoMDMLockMsg;

  @SerializedName("blem")
  @Nullable
  private String bootloaderErrMsg;

  @SerializedName("glm")
  @Nullable
  private String googleLockMsg;

  /**
   * This returns 60 unless the payload supplied "icv". For example, "icv": 80 gives 80, while a
   * missing key gives 60.
   */
  public final int getImgCompressionValue() {
    return imgCompressionValue;
  }

  @Nullable
  public final String getServiceGroup() {
    return serviceGroup;
  }

  @Nullable
  public final Boolean getShowDeviceReport() {
    return showDeviceReport;
  }

  @Nullable
  public final Boolean getShowReevaluateDeviceButton() {
    return showReevaluateDeviceButton;
  }

  @Nullable
  public final Boolean getShowWifiErrorView() {
    return showWifiErrorView;
  }

  @Nullable
  public final Boolean getSimValidation() {
    return simValidation;
  }

  @Nullable
  public final String getSourceName() {
    return sourceName;
  }

  public final void setAdminPackageList(@NotNull ArrayList<String> adminPackageList) {
    this.adminPackageList = adminPackageList;
  }

  public final void setAmazonFailMap(@Nullable QrHeaderResponse amazonFailMap) {
    this.amazonFailMap = amazonFailMap;
  }

  public final void setAmazonPassMap(@Nullable QrHeaderResponse amazonPassMap) {
    this.amazonPassMap = amazonPassMap;
  }

  public final void setAmazonVcMap(@Nullable QrHeaderResponse amazonVcMap) {
    this.amazonVcMap = amazonVcMap;
  }

  /**
   * This keeps the reference in the same way as setAdminPackageList, so the caller and this object
   * share one list.
   */
  public final void setAppPackageList(@NotNull ArrayList<String> appPackageList) {
    this.appPackageList = appPackageList;
  }

  public final void setAppUpdateConfig(@Nullable AppUpdateConfigResponse appUpdateConfig) {
    this.appUpdateConfig = appUpdateConfig;
  }

  public final void setBlinkColors(@Nullable ArrayList<Long> blinkColors) {
    this.blinkColors = blinkColors;
  }

  public final void setBootloaderErrMsg(@Nullable String bootloaderErrMsg) {
    this.bootloaderErrMsg = bootloaderErrMsg;
  }

  public final void setDefaultPinCode(@Nullable String defaultPinCode) {
    this.defaultPinCode = defaultPinCode;
  }

  public final void setDemo(@Nullable Integer demo) {
    this.demo = demo;
  }

  public final void setDemoMDMLockMsg(@Nullable String demoMDMLockMsg) {
    this.demoMDMLockMsg = demoMDMLockMsg;
  }

  public final void setDynamicSourceViewHeader(@Nullable String dynamicSourceViewHeader) {
    this.dynamicSourceViewHeader = dynamicSourceViewHeader;
  }

  public final void setEmpCodeShow(@Nullable Boolean isEmpCodeShow) {
    this.isEmpCodeShow = isEmpCodeShow;
  }

  public final void setFinanceLockMsg(@Nullable String financeLockMsg) {
    this.financeLockMsg = financeLockMsg;
  }

  public final void setFl(@Nullable Integer fl) {
    this.fl = fl;
  }

  public final void setGoogleLockMsg(@Nullable String googleLockMsg) {
    this.googleLockMsg = googleLockMsg;
  }

  /**
   * Passing false here overrides the true default, in the same way a false in the payload would.
   */
  public final void setImeiFromScreenshot(boolean isImeiFromScreenshot) {
    this.isImeiFromScreenshot = isImeiFromScreenshot;
  }

  public final void setImeiInputManual(boolean isImeiInputManual) {
    this.isImeiInputManual = isImeiInputManual;
  }

  public final void setImeiRequired(boolean isImeiRequired) {
    this.isImeiRequired = isImeiRequired;
  }

  public final void setLocaleConfigResponse(@Nullable LocaleConfigResponse localeConfigResponse) {
    this.localeConfigResponse = localeConfigResponse;
  }

  public final void setLanvoNiaConfig(@Nullable CecLanvoNia lanvoNiaConfig) {
    this.lanvoNiaConfig = lanvoNiaConfig;
  }

  public final void setPermissionList(@Nullable ArrayList<String> permissionList) {
    this.permissionList = permissionList;
  }

  public final void setQcMode(@Nullable Boolean isQcMode) {
    this.isQcMode = isQcMode;
  }

  public final void setQrTitle(@Nullable String qrTitle) {
    this.qrTitle = qrTitle;
  }

  public final void setResetDescriptionArray(@Nullable List<String> resetDescriptionArray) {
    this.resetDescriptionArray = resetDescriptionArray;
  }

  public final void setResetHelpTitle(@Nullable String resetHelpTitle) {
    this.resetHelpTitle = resetHelpTitle;
  }

  public final void setResetText(@Nullable String resetText) {
    this.resetText = resetText;
  }

  public final void setRetestAllData(@Nullable RetestAllData retestAllData) {
    this.retestAllData = retestAllData;
  }

  public final void setScannerPrefix(@Nullable String scannerPrefix) {
    this.scannerPrefix = scannerPrefix;
  }

  /**
   * This does no range check. Passing -1 restores the "not set" marker that the field default
   * uses.
   */
  public final void setScreenShotTime(int screenShotTime) {
    this.screenShotTime = screenShotTime;
  }

  /**
   * Passing null puts the field back into the state of having no preference, the same as a payload
   * without "ssf".
   */
  public final void setScreenshotFirstForImei(@Nullable Boolean isScreenshotFirstForImei) {
    this.isScreenshotFirstForImei = isScreenshotFirstForImei;
  }

  public final void setSdkGaurdConfig(@Nullable SDKGaurdConfigResponse sdkGaurdConfig) {
    this.sdkGaurdConfig = sdkGaurdConfig;
  }

  public final void setSeeDeviceReport(@Nullable String seeDeviceReport) {
    this.seeDeviceReport = seeDeviceReport;
  }

  public final void setSeeHowText(@Nullable String seeHowText) {
    this.seeHowText = seeHowText;
  }

  public final void setServiceGroup(@Nullable String serviceGroup) {
    this.serviceGroup = serviceGroup;
  }

  public final void setSessionFlow(boolean isSessionFlow) {
    this.isSessionFlow = isSessionFlow;
  }

  public final void setShouldCheckSource(@Nullable Boolean shouldCheckSource) {
    this.shouldCheckSource = shouldCheckSource;
  }

  public final void setShouldShowTnc(@Nullable Boolean shouldShowTnc) {
    this.shouldShowTnc = shouldShowTnc;
  }

  public final void setShowDeadPixelButton(boolean showDeadPixelButton) {
    this.showDeadPixelButton = showDeadPixelButton;
  }

  public final void setShowDeviceReport(@Nullable Boolean showDeviceReport) {
    this.showDeviceReport = showDeviceReport;
  }

  public final void setShowPddTest(@Nullable Boolean showPddTest) {
    this.showPddTest = showPddTest;
  }

  public final void setShowReevaluateDeviceButton(@Nullable Boolean showReevaluateDeviceButton) {
    this.showReevaluateDeviceButton = showReevaluateDeviceButton;
  }

  public final void setShowWifiErrorView(@Nullable Boolean showWifiErrorView) {
    this.showWifiErrorView = showWifiErrorView;
  }

  public final void setSimValidation(@Nullable Boolean simValidation) {
    this.simValidation = simValidation;
  }

  public final void setSourceName(@Nullable String sourceName) {
    this.sourceName = sourceName;
  }

  public final void setSourceRequired(@Nullable Boolean isSourceRequired) {
    this.isSourceRequired = isSourceRequired;
  }

  public final void setSupportedImeiManufacture(@Nullable List<String> supportedImeiManufacture) {
    this.supportedImeiManufacture = supportedImeiManufacture;
  }

  public final void setSupportedNamespaces(@Nullable List<String> supportedNamespaces) {
    this.supportedNamespaces = supportedNamespaces;
  }

  public final void setTermsAndCondTemplate(@Nullable String termsAndCondTemplate) {
    this.termsAndCondTemplate = termsAndCondTemplate;
  }

  public final void setTestSelvaVik(@Nullable Boolean testSelvaVik) {
    this.testSelvaVik = testSelvaVik;
  }

  public final void setUseOfflineData(boolean useOfflineData) {
    this.useOfflineData = useOfflineData;
  }

  /**
   * Passing null clears the true default, so getUseTTS then returns null.
   */
  public final void setUseTTS(@Nullable Boolean useTTS) {
    this.useTTS = useTTS;
  }
}
