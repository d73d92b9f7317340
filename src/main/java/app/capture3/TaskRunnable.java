/*
 * A single Runnable covers thirteen branches. The constructor stores a kind, a target and an
 * argument. run casts both to the types that kind expects, then calls into fragments, camera
 * session helpers or future completers. Kinds 0 to 11 have their own case and every other value
 * goes to the configurator branch. A kind paired with the wrong target or argument type therefore
 * fails with a ClassCastException only when run executes.
 */
package app.capture3;

import app.concurrent.ImageConverter;

import app.hardware.util.HardwareUtils;

import tasks.CameraTask;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import cameraimpl.SessionConfig;
import cameraimpl.SessionErrorListener;
import camera.CameraListener;
import camera.UseCaseState;

import registry.ListenerRegistry;

import app.dalrelia.BlinkDialogFragment;

import in.dortavel.pdd.common.net.Message.EventName;

import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.util.ArrayMap;
import android.view.Surface;
import android.view.View;

import in.dortavel.capture.camera.CaptureViewModel;
import in.dortavel.diagno.display.ui.tests.dalrelia.CshJarvisAgentConsentFragment;
import in.dortavel.diagno.rest.jarvisapi.enumclass.JarvisErr;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import camerainternal.CameraSession;
import camerainternal.CaptureListener;
import camerainternal.ConsentDialogState;
import camerainternal.MultitouchTestController;
import camerainternal.RequestTracker;
import camerainternal.ResultListener;
import camerainternal.SessionConfigurator;

// Runs one of several small tasks, chosen by kind, on a target with one argument
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

	public TaskRunnable(int kind, Object target, Object argument) {
		this.kind = kind;

		this.target = target;
		this.argument = argument;
	}

    @Override
    public final void run() {
		int kind = this.kind;
		Object argument = this.argument;
		Object target = this.target;

		switch (kind) {
			case 0: {
				ModeSelectionFragment fragment = (ModeSelectionFragment) target;
				View imageView = (View) argument;
				CaptureViewModel viewModel = (CaptureViewModel) fragment.viewModel.getValue();
				// The canvas comes from the fragment's Lazy, so repeated screenshot analyses reuse
				// one instance once it has been created.
				Canvas canvas = (Canvas) fragment.sharedLazy.getValue();
				ScreenShotQrCallback callback = new ScreenShotQrCallback(fragment);
				viewModel.analyzeScreenShotQrData(imageView, canvas, callback);
				break;
			}

			case 1: {
				CshJarvisAgentConsentFragment fragment = (CshJarvisAgentConsentFragment) target;
				Function1 onResult = (Function1) argument;
				JarvisErr err = JarvisErr.IP_NOT_FOUND;
				// The IP-not-found error is shown first, then the caller's callback is told that
				// consent did not pass.
				fragment.showError(err.getId());
				Boolean consentPassed = Boolean.FALSE;
				onResult.invoke(consentPassed);
				break;
			}

			case 2: {
				BlinkDialogFragment dialog = (BlinkDialogFragment) target;
				Map data = (Map) argument;
				// Reading the values array makes sure the event enum is initialized
				EventName[] eventNames = EventName.values();
				dialog.sendEvent("color_rendered", data);
				break;
			}

			case 3: {
				BlinkDialogFragment dialog = (BlinkDialogFragment) target;
				IllegalArgumentException exception = (IllegalArgumentException) argument;
				String msg = exception.getMessage();
				// An exception without a message still produces readable error text.
				if (msg == null) {
					msg = "Color rendering issue";
				}

				BlinkDialogFragment.showError(dialog, msg);
				break;
			}

			case 4: {
				MultitouchTestController controller = (MultitouchTestController) target;
				CameraListener listener = (CameraListener) argument;
				// The listener is removed from both the registry's set and its map, so neither
				// structure keeps it.
				ListenerRegistry registry = controller.registry;
				((HashSet) registry.listeners).remove(listener);
				((ArrayMap) registry.listenerMap).remove(listener);
				break;
			}

			case 5: {
				MultitouchTestController controller = (MultitouchTestController) target;
				Completer completer = (Completer) argument;
				// The time is read before the asynchronous camera task is built, and the task's
				// outcome is forwarded into the completer.
				long time = controller.currentTime();
				ImageConverter.propagate(true, HardwareUtils.executeAsync(new CameraTask(controller, time)), completer, com.bumptech.glide.d_2.o());
				break;
			}

			case 6: {
				RequestTracker requestTracker = (RequestTracker) target;
				TotalCaptureResult result = (TotalCaptureResult) argument;

				// Matches are collected in a separate set first, because removing from the set
				// during the for-each loop would throw ConcurrentModificationException. For
				// example, if two of five pending requests match, both go after the loop and three
				// remain.
				HashSet toRemove = new HashSet();
				HashSet requests = (HashSet) requestTracker.requests;
				for (ResultListener request : (HashSet<ResultListener>) requests) {
					if (request.matches(result)) {
						toRemove.add(request);
					}
				}

				if (!toRemove.isEmpty()) {
					requests.removeAll(toRemove);
				}
				break;
			}

			case 7: {
				SessionErrorListener eventListener = (SessionErrorListener) target;
				SessionConfig event = (SessionConfig) argument;
				eventListener.handleEvent(event);
				break;
			}

			case 8: {
				Surface surface = (Surface) target;
				SurfaceTexture surfaceTexture = (SurfaceTexture) argument;
				// The surface is released before the texture that backs it.
				surface.release();
				surfaceTexture.release();
				break;
			}

			case 9: {
				CameraSession session = (CameraSession) target;
				Completer completer = (Completer) argument;
				ConsentDialogState state = session.consentState;
				// Without a consent state the future completes with false instead of querying the
				// use case manager.
				if (state == null) {
					completer.set(Boolean.FALSE);
				} else {
					String key = CameraSession.toKey(state);
					completer.set(session.useCaseManager.resolve(key));
				}
				break;
			}

			case 10: {
				CameraSession session = (CameraSession) target;
				String key = (String) argument;
				StringBuilder sb = new StringBuilder("Use case ");
				sb.append(key);
				sb.append(" INACTIVE");

				session.log(sb.toString(), null);
				LinkedHashMap states = (LinkedHashMap) session.useCaseManager.states;
				// An unknown key changes nothing yet still logs and notifies. A known key is
				// marked inactive, and its entry is removed only if it is no longer attached
				// either.
				if (states.containsKey(key)) {
					UseCaseState state = (UseCaseState) states.get(key);
					state.active = false;
					if (!state.attached) {
						states.remove(key);
					}
				}
				session.notifyChanged();
				break;
			}

			case 11: {
				MultitouchTestController controller = (MultitouchTestController) target;
				CaptureListener callback = (CaptureListener) argument;
				((HashSet) controller.holder.callbacks).remove(callback);
				break;
			}

			// Every kind not matched above, 12 or otherwise, hands its completer to the
			// configurator.
			default: {
				SessionConfigurator configurator = (SessionConfigurator) target;
				Completer completer = (Completer) argument;
				configurator.configure(completer);
				break;
			}
		}
    }
}
