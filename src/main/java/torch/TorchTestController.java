/*
 * Runs a torch test. startBlinking builds a flashlight helper for the front or rear camera, resets
 * the pause and progress flags, picks a random flash count and launches a coroutine on the main
 * dispatcher to carry out the test. The flashlight reports back through an ActionDispatcher tied
 * to this controller.
 */
package torch;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.tnc.ActionDispatcher;
import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import app.diagno.actions.DiagnoTaskContinuation;

import kotlin.jvm.functions.Function0;

import events.EventLambda;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

import in.dortavel.diagno.cam.tests.CameraType;
import in.dortavel.diagno.cam.tests.torch.Camera2Type;
import in.dortavel.diagno.cam.tests.torch.FlashlightHelper;
import in.dortavel.diagno.core.controllers.BaseDiagnoseController;
import in.dortavel.diagno.core.utils.log.CshLogger;

import java.util.Random;

public final class TorchTestController extends BaseDiagnoseController {
    public final Application application;
    public final CameraType cameraType;
    /**
     * Replaced with a new helper on each startBlinking call.
     */
    public FlashlightHelper flashlight;
    /** Set by the blink callback (ActionDispatcher 24) once the flashes have finished. */
    public boolean blinkComplete;
    public boolean blinkInProgress;
    public boolean isPaused;
    public final Function0 maxFlashCountProvider;
    public final EventLambda resultCallback;
    public final String testName;
    public final String testId;
    /**
     * Number of flashes chosen for the current run, between 1 and the provider's maximum.
     */
    public int flashCount = 1;

    public final void startBlinking() {
        ActionDispatcher flashlightCallback = new ActionDispatcher(24, this);
        this.flashlight = new FlashlightHelper(this.application, this.cameraType == CameraType.FRONT ? Camera2Type.FRONT : Camera2Type.REAR, flashlightCallback);
        this.isPaused = false;
        this.blinkInProgress = true;
        // Example: nextInt gives 0–999, so with a maximum of 4 a draw of 997 gives 997 % 4 + 1 =
        // 2. The count always falls in 1..max, and a maximum of 0 would throw ArithmeticException.
        this.flashCount = (new Random().nextInt(1000) % ((Number) this.maxFlashCountProvider.invoke()).intValue()) + 1;
        CshLogger.INSTANCE.d("FLASH_COUNT", String.valueOf(this.flashCount));
        // The returned Job is not kept.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DiagnoTaskContinuation(this, null, 14));
    }

    /**
     * testKey, application, resultKey and cameraType are checked for null, but
     * maxFlashCountProvider and onComplete are not.
     */
    public TorchTestController(String testKey, Application application, String resultKey, CameraType cameraType, Function0 maxFlashCountProvider, EventLambda onComplete) {
        Intrinsics.checkNotNullParameter(testKey, "testKey");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(resultKey, "resultKey");
        Intrinsics.checkNotNullParameter(cameraType, "cameraType");
        this.testId = testKey;
        this.application = application;
        this.testName = resultKey;
        this.cameraType = cameraType;
        this.maxFlashCountProvider = maxFlashCountProvider;
        this.resultCallback = onComplete;
    }
}
