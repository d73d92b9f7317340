/*
 * Converts an ExtraData response into an ExtraDataModel by reading each getter into a local and
 * passing all of them, in one fixed order, to the model's constructor. The nested PddConfig is the
 * only value reshaped on the way: it becomes a PddConfigModel or stays null. Nothing is validated
 * or defaulted, so the model receives exactly the values the response holds.
 */
package in.dortavel.diagno.core.responses;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.data.models.ExtraDataModel;
import in.dortavel.diagno.core.data.models.PddConfigModel;
import in.dortavel.diagno.core.data.models.PrinoLiaData;
import in.dortavel.diagno.core.data.models.SoakBatteryFailReason;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ExtraDataKt {

    @Keep
    @NotNull
    public static ExtraDataModel mapToModel (@NotNull ExtraData extraData) {
        // Several locals take a different name from their getter, for example getCameraAccuracy
        // into autoFocusAccuracy, getMicAccuracy into micAccuracyPercentage and
        // getSensorLightDisplacement into lightDisplacement; the constructor position, not the
        // name, decides where a value lands.
        double colorDistance = extraData.getColorDistance();
        Integer autoFocusAccuracy = extraData.getCameraAccuracy();
        int touchIdleTime = extraData.getTouchIdleTime();
        Integer accelerometerDisplacement = extraData.getAccelerometerDisplacement();
        Integer compassAzimut = extraData.getCompassAzimut();
        boolean isManualInteractionAllowed = extraData.isManualInteractionAllowed();
        Integer lightDisplacement = extraData.getSensorLightDisplacement();
        String questionId = extraData.getQuestionId();
        Float gyroscopeDisplacement = extraData.getGyroscopeDisplacement();
        int maxCount = extraData.getMaxCount();
        int vibrationDuration = extraData.getVibrationDuration();
        Long testDurationInMillis = extraData.getTestDurationInMillis();
        String ivrOption = extraData.getIvrOption();
        Integer micAccuracyPercentage = extraData.getMicAccuracy();
        List<PrinoLiaData> prinoLiaTest = extraData.getPrinoLiaData();
        // The lists are passed on without copying here.
        List<String> variations = extraData.getVariations();
        List<Long> blinkColors = extraData.getBlinkColors();
        Long blinkDurationInMilles = extraData.getBlinkDurationInMilles();
        boolean isTapToBlink = extraData.getTapToBlink();
        Float batteryThresold = extraData.getBatteryThreshold();
        int stressRangeStart = extraData.getStressRangeStart();
        int stressRangeEnd = extraData.getStressRangeEnd();
        Float temperatureThreshold = extraData.getTemperatureThreshold();
        Float cpuThreshold = extraData.getCpuThreshold();
        String uploadApi = extraData.getUploadApi();
        String fullScreenMsg = extraData.getFullScreenMsg();
        List<String> stressParameters = extraData.getStressParameters();
        List<String> sensorHelpData = extraData.getSensorHelpData();
        Long interval = extraData.getInterval();
        int signalThresold = extraData.getSignalThreshold();
        PddConfig pddConfig = extraData.getPddConfig();
        // A null PddConfig yields a null model; otherwise its five values are copied in the order
        // getShareText, getSocktEndUrl, getMirrorAccountKey, getLegoKey, getJsel.
        PddConfigModel pdfConfigModel = pddConfig != null ? new PddConfigModel(pddConfig.getShareText(), pddConfig.getSocktEndUrl(), pddConfig.getMirrorAccountKey(), pddConfig.getLegoKey(), pddConfig.getJsel()) : null;
        String mutiTouchBackIcon = extraData.getMultitouchBackIc();
        String multiTouchTouchIcon = extraData.getMultitouchTouchIc();
        String multiTouchHelpTxt = extraData.getMultitouchHelpTxt();
        String multiTouchBg = extraData.getMultitouchBg();
        String qr_type = extraData.getQrType();
        String accountKey = extraData.getAccountKey();
        String modeKey = extraData.getModeKey();
        String jarvisModeKey = extraData.getJarvisModeKey();
        String ntpServer = extraData.getNtpServer();
        // imgApiPendingCount and ntpFailedCount are primitive ints, while timeStampCount is an
        // Integer, so any null from its getter reaches the model unchanged.
        int imgApiPendingCount = extraData.getImgApiPendingCount();
        int ntpFailedCount = extraData.getNtpFailedCount();
        Integer timeStampCount = extraData.getTimeStampCount();
        boolean isUnFoldTest = extraData.isUnfoldTest();
        boolean isZeroQuote = extraData.isZeroQuoteFlow();
        int minLvl = extraData.getMinBatteryLevel();
        int threshold = extraData.getThreshold();
        List<SoakBatteryFailReason> failReason = extraData.getFailReasons();
        int testTime = extraData.getTestTimeInMinute();
        // timeInMilles is a primitive long, whereas interval and testDurationInMillis above are
        // boxed Long.
        long timeInMilles = extraData.getStressTimeInMilliseconds();
        boolean isShowBatteryPopup = extraData.isShowBatteryPopup();
        boolean isGroupRetry = extraData.isGroupRetry();
        boolean isContinued = extraData.isContinued();
        boolean shouldBypassRetest = extraData.getShouldBypassRetest();
        boolean isNewBeltFlow = extraData.isNewBeltFlow();
        // Arguments are positional and must follow the ExtraDataModel constructor exactly. Many
        // neighbours share a type, so a swap still compiles: stressRangeStart and stressRangeEnd
        // are both int, and passing stressRangeEnd first would silently store the end as the
        // start. When a getter is added to ExtraData, add its local above and its argument at the
        // matching position here.
        return new ExtraDataModel(colorDistance, autoFocusAccuracy, touchIdleTime, accelerometerDisplacement, compassAzimut, isManualInteractionAllowed, lightDisplacement, questionId, gyroscopeDisplacement, maxCount, vibrationDuration, testDurationInMillis, ivrOption, micAccuracyPercentage,
                prinoLiaTest, variations, blinkColors, blinkDurationInMilles, isTapToBlink, batteryThresold, stressRangeStart, stressRangeEnd, temperatureThreshold, cpuThreshold,uploadApi, fullScreenMsg, stressParameters, sensorHelpData, interval, signalThresold , pdfConfigModel,
                mutiTouchBackIcon,multiTouchTouchIcon, multiTouchHelpTxt, multiTouchBg, qr_type , accountKey, modeKey, jarvisModeKey, ntpServer, imgApiPendingCount, ntpFailedCount,
                timeStampCount, isUnFoldTest, isZeroQuote, minLvl, threshold, failReason, testTime, timeInMilles,
                isShowBatteryPopup,isGroupRetry , isContinued ,shouldBypassRetest, isNewBeltFlow);
    }
}
