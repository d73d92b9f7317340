package app.cec.screens;

import app.brinemex.FrequencyCheckController;
import diagno.prinolia.PrinoLiaDiagnoseController;
import esim.EsimTestController;
import in.dortavel.diagno.core.utils.recorder.FrequencyAnalyzer;
import in.dortavel.diagno.core.utils.recorder.FrequencyRecorderCallback;
import java.util.concurrent.Callable;
import tasks.Continuation;
import tasks.Task;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Small callbacks with one target, told apart by kind. Kinds 10, 14 and 21 feed recorded audio to a frequency
 * test controller; 26 and 27 chain work onto a serial task queue (26 continues with the task the callable
 * returns, 27 runs the runnable and yields null). Kind 28 hears that the location settings check failed and,
 * when the user can turn location on, launches the settings dialog through its launcher.
 */
public final class Empty implements FrequencyRecorderCallback, Continuation, OnFailureListener, androidx.activity.result.ActivityResultCallback {
    public final int kind;
    public final Object target;

    public Empty(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBufferAvailable(byte[] buffer) {
        switch (this.kind) {
            case 10: {
                // A running total: the countdown divides it by sampleCount at the end.
                FrequencyCheckController controller = (FrequencyCheckController) this.target;
                FrequencyAnalyzer analyzer = controller.analyzer;
                analyzer.setBytes(buffer);
                controller.lastFrequency += analyzer.getFrequency();
                controller.sampleCount++;
                return;
            }
            case 14:
                // The analyzer thread reads the frequency from the analyzer.
                ((PrinoLiaDiagnoseController) this.target).analyzer.setBytes(buffer);
                return;
            case 21: {
                EsimTestController controller = (EsimTestController) this.target;
                FrequencyAnalyzer analyzer = controller.analyzer;
                analyzer.setBytes(buffer);
                controller.currentFrequency = analyzer.getFrequency();
                return;
            }
            default:
                throw new IllegalStateException("Not a recorder callback: kind " + this.kind);
        }
    }

    @Override
    public final Object continueWith(Task task) {
        switch (this.kind) {
            case 26:
                try {
                    return ((Callable) this.target).call();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            case 27:
                ((Runnable) this.target).run();
                return null;
            default:
                throw new IllegalStateException("Not a continuation: kind " + this.kind);
        }
    }

    @Override
    public final void onFailure(Exception e) {
        if (this.kind != 28) {
            throw new IllegalStateException("Not a failure listener: kind " + this.kind);
        }
        // Only a resolvable failure can be fixed by the user; any other one is left as it is.
        if (e instanceof ResolvableApiException) {
            IntentSenderRequest request =
                    new IntentSenderRequest.Builder(((ResolvableApiException) e).getResolution()).build();
            ((ActivityResultLauncher<IntentSenderRequest>) this.target).launch(request);
        }
    }

    /**
     * Kind 11: the answer to BaseDialogFragment's permission request. Its callback hears true only
     * when every permission asked for was granted, once; it is then cleared.
     */
    @Override
    public final void onActivityResult(Object result) {
        in.dortavel.diagno.ui.base.fragments.BaseDialogFragment fragment = (in.dortavel.diagno.ui.base.fragments.BaseDialogFragment) this.target;
        boolean allGranted = true;
        for (Object granted : ((java.util.Map) result).values()) {
            if (!Boolean.TRUE.equals(granted)) {
                allGranted = false;
            }
        }
        kotlin.jvm.functions.Function1 callback = fragment.permissionCallback;
        if (callback != null) {
            callback.invoke(Boolean.valueOf(allGranted));
        }
        fragment.permissionCallback = null;
    }
}
