/*
 * Reacts to a MediaRecorder error on a CameraVideoController. It resets and releases the
 * controller's recorder, then reports a failed DiagnoseResult through the result callback,
 * followed by DiagnoState.Failed through the state callback.
 */
package app.recorder;

import android.media.MediaRecorder;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;

public final class RecorderErrorListener implements MediaRecorder.OnErrorListener {

    public final CameraVideoController $recorderHost;

    @Override
    public final void onError(MediaRecorder mediaRecorder, int what, int extra) {
        CameraVideoController controller = $recorderHost;
        // The controller's recorder field is used, not the mediaRecorder parameter. Each null
        // check guards only its own step, and the field is read again before release.
        MediaRecorder mediaRecorder2 = controller.mediaRecorder;

        if (mediaRecorder2 != null) {
            mediaRecorder2.reset();
        }

        MediaRecorder mediaRecorder3 = controller.mediaRecorder;
        if (mediaRecorder3 != null) {
            mediaRecorder3.release();
        }

        // The result carries the controller's test and request keys with a FAIL status of
        // ResultFailReason.NONE; all other arguments are fixed.
        DiagnoseResult result = new DiagnoseResult(
                controller.testKey,
                controller.requestKey,
                new TestResultStatus.FAIL(ResultFailReason.NONE),
                null, null, false,
                56,
                null
        );
        // The result callback runs before the state callback, so the failed result is delivered
        // before the Failed state.
        controller.resultCallback.invoke(result);
        controller.stateCallback.invoke(DiagnoState.Failed.INSTANCE);
    }

    public RecorderErrorListener(CameraVideoController controller) {
        this.$recorderHost = controller;
    }
}
