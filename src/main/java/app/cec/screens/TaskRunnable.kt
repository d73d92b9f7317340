/*
 * Runs one small action chosen by the integer kind, casting target and arg to the types that kind
 * expects, so a mismatched pairing fails with ClassCastException at the cast. Kinds 3 to 6 run on
 * the main thread, check the shared capture state of a CaptureSession and hand results to the
 * callback executor; kinds 4 and 6 do this by queuing another TaskRunnable of kind 9 or 8. Other
 * kinds attach camera surfaces to GL textures, register output surfaces, wire deferred providers,
 * wrap a runnable with thread settings or complete a future. Any kind outside 0 to 28 falls to the
 * final branch.
 */
package app.cec.screens

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Process
import android.os.StrictMode
import android.util.LongSparseArray
import android.view.Surface
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.view.PreviewView
import androidx.lifecycle.MutableLiveData
import threads.Checks
import com.bumptech.glide.d_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManager
import `in`.dortavel.diagno.sensors.tests.fingerprint.FingerprintViewModel
import app.camera.MultiModeDispatcher
import app.diagno.biometric.BiometricController
import app.diagno.biometric.ResultCallback
import app.diagno.fragments2.AutomaticGroupFragment
import app.capture2.CallbackHolder
import melviVan.DispatchingWrapper
import androidx.core.util.Preconditions
import capture.CaptureCallbacks
import capture.CaptureRegistry
import capture.CaptureSession
import capture.CaptureState
import capture.CaptureTask
import cameraimpl.DeferrableSurface
import cameraimpl.Listener
import cameraimpl.Observer2
import cameraimpl.Event2
import cameraimpl.Result2
import logging.AppLog
import processing.StreamConfig
import processing.StreamHolder
import processing.StreamListener
import processing.StreamOutput
import processing.StreamSurface
import processing.DialogButtonClickListener
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import java.util.concurrent.Future
import glutil.Preconditions2
import dualprocessing.SurfaceHolder2
import dualprocessing.SurfaceListener
import outputs.SurfaceSupplier
import preview.SessionHolder
import components.Provider2
import components.ProviderList
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import executors.PriorityTask
import androidx.core.util.Consumer
import state.ViewState
import J0.c_2
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/** Runs one of several small tasks, selected by [kind], on [target] with [arg]. */
class TaskRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val arg: Any,
) : Runnable {

    /**
     * The work happens on whichever thread runs this; several branches rely on it being the main
     * thread, a GL thread or an executor thread.
     */
    override fun run() {
        when (kind) {
            // Kinds 0 and 1 pass the same Listener type a different value type, a ViewState or a
            // Result2.
            0 -> (arg as Listener).update(target as ViewState)
            1 -> (arg as Listener).update(target as Result2)

            2 -> (target as Preview.SurfaceProvider).onSurfaceRequested(arg as SurfaceRequest)

            // Delivers an in-memory ImageProxy capture; the order checks here assume the capture
            // tracker completes before the final result arrives.
            3 -> {
                val session = target as CaptureSession
                val dataRef = arg as ImageProxy

                val state = session.state
                Checks.assertMainThread()

                // An aborted capture still owns the ImageProxy, so it is closed here to release
                // its buffer instead of being delivered.
                if (state.aborted) {
                    dataRef.close()
                } else {
                    // The tracker future must already be done; if the final result arrives first
                    // this throws IllegalStateException with the message below.
                    Preconditions.checkState(
                        state.captureTracker.future.isDone(),
                        "onImageCaptured() must be called before onFinalResult()"
                    )
                    // The result is marked received on the main thread before delivery moves to
                    // the callbacks' executor.
                    state.markResultReceived()
                    val callbacks = state.callbacks
                    // Mode 0 of CaptureTask carries the ImageProxy; kind 5 reuses it with mode 1
                    // for a Bitmap.
                    callbacks.executor.execute(CaptureTask(callbacks, dataRef, 0))
                }
            }


            // Delivers saved-file results; unlike kind 3 there is nothing to close when aborted,
            // so an aborted capture is simply dropped.
            4 -> {

                val session = target as CaptureSession
                val frame = arg as ImageCapture.OutputFileResults

                val state = session.state

                Checks.assertMainThread()
                if (!state.aborted) {
                    Preconditions.checkState(
                        state.captureTracker.future.isDone(),
                        "onImageCaptured() must be called before onFinalResult()"
                    )
                    state.markResultReceived()


                    val callbacks = state.callbacks
                    // Re-enters this class as kind 9 on the callbacks' executor, which invokes
                    // onResult there.
                    callbacks.executor.execute(TaskRunnable(9, callbacks, frame))
                }
            }

            // A Bitmap result skips both the order check and markResultReceived, and is dropped
            // silently when aborted.
            5 -> {
                val session = target as CaptureSession
                val data = arg as Bitmap

                val state = session.state

                Checks.assertMainThread()
                if (!state.aborted) {
                    val callbacks = state.callbacks
                    callbacks.executor.execute(CaptureTask(callbacks, data, 1))
                }
            }


            // Capture errors follow the same order check as successes, then are delivered as kind
            // 8 on the callbacks' executor.
            6 -> {
                val session = target as CaptureSession
                val data = arg as ImageCaptureException

                val state = session.state

                Checks.assertMainThread()
                if (!state.aborted) {
                    Preconditions.checkState(
                        state.captureTracker.future.isDone(),
                        "onImageCaptured() must be called before onFinalResult()"
                    )
                    state.markResultReceived()


                    Checks.assertMainThread()
                    val callbacks = state.callbacks
                    callbacks.executor.execute(TaskRunnable(8, callbacks, data))
                }
            }

            // Drops the given capture state from the registry's pending collection.
            7 -> (target as CaptureRegistry).pendingStates.remove(arg as CaptureState)
            8 -> {
                val session = target as CaptureCallbacks
                val data = arg as ImageCaptureException

                val callback = session.callback
                // A missing callback is treated as a broken setup and throws instead of losing the
                // error.
                if (callback == null) {
                    throw IllegalStateException("One and only one callback is allowed.")
                }
                callback.onError(data)
            }

            9 -> {
                val session = target as CaptureCallbacks
                val frame = arg as ImageCapture.OutputFileResults

                val callback = session.callback
                // Either null throws NullPointerException before onResult is reached.
                Objects.requireNonNull(callback)
                Objects.requireNonNull(frame)
                callback.onResult(frame)
            }

            // Waits for a surface to terminate and logs the new counts; the stack trace recorded
            // for the surface arrives as the String arg.
            10 -> {
                val target = target as DeferrableSurface
                val completedTrace = arg as String

                try {
                    // This get() blocks the running thread until the termination future finishes.
                    target.terminationFuture.get()
                    // The shared total count is decremented once per terminated surface, so a
                    // total of 3 becomes 2 while the used count is only read.
                    target.logSurfaceCounts(
                        DeferrableSurface.totalCount.decrementAndGet(),
                        DeferrableSurface.usedCount.get(),
                        "Surface terminated"
                    )
                } catch (exception: Exception) {

                    // The failure is logged with the recorded trace first, since the exception
                    // thrown next carries only the surface's state.
                    AppLog.report(
                        "DeferrableSurface",
                        "Unexpected surface termination for " + target + "\nStack Trace:\n" + completedTrace
                    )
                    // Closed and useCount are read under the surface's lock so the message shows
                    // one consistent snapshot; the original exception is kept as the cause.
                    synchronized(target.lock) {
                        val objArr = arrayOfNulls<Any>(3)
                        objArr[0] = target
                        objArr[1] = target.closed
                        objArr[2] = target.useCount
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                *objArr
                            ), exception
                        )
                    }
                }
            }

            // Detaches the given observer from the LiveData held inside the CallbackHolder.
            11 -> {
                val target = target as CallbackHolder

                (target.target as MutableLiveData<*>).removeObserver(arg as Observer2)
            }

            12 -> {
                val target = target as Observer2
                val content = arg as Event2

                // Events posted after the observer's active flag turns false are dropped rather
                // than passed to its listener.
                if (target.active.get()) {
                    target.listener.onValue(content.value)
                }
            }

            13 -> {
                val securityFactor = target as FingerprintViewModel
                val promptInfo = arg as BiometricController

                // Pausing only happens when fingerprint hardware is reported and the legacy path
                // is not in use.
                if (securityFactor.isFingerPrintHwSupported() &&
                    !securityFactor.authLegacy()
                ) {
                    // Both the callback and the result listener must be non-null; if either is
                    // null nothing is paused.
                    promptInfo.callback?.let {
                        promptInfo.resultListener?.let { it1 ->
                            securityFactor.onPause(
                                DiagnoState.Paused, ResultCallback(
                                    it, it1, 1
                                )
                            )
                        }
                    }
                }
            }

            14 -> {
                var inputFuture = target as Completer<Any?>?
                val task = arg as Future<*>

                // The completer is resolved with null before the future is cancelled, so waiters
                // see a normal completion rather than a cancellation.
                inputFuture!!.set(null)
                // Passing true interrupts the future's thread if it is still running.
                task.cancel(true)
            }

            15 -> {

                val target = target as JobInfoSchedulerService
                val jobParameters = arg as JobParameters

                // Passing false for wantsReschedule tells the job scheduler the job is complete
                // and should not be retried.
                target.jobFinished(jobParameters, false)
                return
            }

            16 -> {
                val target = target as c_2
                val longSparseArray = arg as LongSparseArray<*>

                d_2.p(target, longSparseArray)
            }

            // Queues the stream configuration on the holder's pending list for later use.
            17 -> {
                val target = target as StreamHolder
                val streamConfig = arg as StreamConfig

                target.pendingConfigs.add(streamConfig)
            }

            18 -> {
                val holder = target as StreamHolder
                val output = arg as StreamOutput

                // The surface is registered with the renderer before it is stored, and the
                // SurfaceSupplier of kind 1 gets both holder and output.
                val surface = output.getSurface(holder.executor, SurfaceSupplier(1, holder, output)).apply {
                    holder.renderer.registerOutputSurface(this)
                }
                // Storing the surface keyed by its output lets later lookups and removals find it
                // by the output object.
                holder.outputSurfaces.put(output, surface)
            }

            // Backs a camera SurfaceRequest with a SurfaceTexture bound to the renderer's GL
            // texture.
            19 -> {
                val target = target as StreamHolder
                val streamConfig = arg as SurfaceRequest

                // The holder counts every input surface it has handed out, one per request.
                val i3: Int = target.inputSurfaceCount + 1
                target.inputSurfaceCount = i3
                val streamSurface: StreamSurface = target.renderer
                // The renderer must be initialized and this must be its GL thread, because
                // creating the SurfaceTexture binds the renderer's texture name in the current GL
                // context.
                Preconditions2.checkInitialized(streamSurface.initialized as AtomicBoolean?, true)
                Preconditions2.checkGlThread(streamSurface.glThread as Thread?)
                val surfaceTexture = SurfaceTexture(streamSurface.textureId)
                // Matching the buffer size to the request keeps producer frames at its resolution,
                // such as 1920 by 1080, instead of the texture default.
                surfaceTexture.setDefaultBufferSize(
                    streamConfig.resolution.width,
                    streamConfig.resolution.height
                )
                val surface = Surface(surfaceTexture)
                val executor = target.executor
                // Transformation info updates for this request are delivered on the holder's
                // executor.
                streamConfig.setInfoListener(executor, MultiModeDispatcher(11, target, streamConfig))
                // The StreamListener receives the texture and surface with the holder once the
                // request is done with the surface.
                streamConfig.provideSurface(surface, executor, StreamListener(target, streamConfig, surfaceTexture, surface))
                // Frame-available callbacks go to the holder on its handler's thread.
                surfaceTexture.setOnFrameAvailableListener(target, target.handler)
            }

            20 -> {
                val target = target as StreamOutput
                (((arg as AtomicReference<*>).get() as Consumer<Any?>).accept(DialogButtonClickListener(target)))
            }

            // Same flow as kind 19, but requests are split between two textures by their primary
            // flag.
            21 -> {
                val holder = target as SurfaceHolder2
                val request = arg as SurfaceRequest

                holder.inputSurfaceCount += 1
                val isPreview = request.primary
                val streamSurface = holder.renderer

                val size = request.resolution

                Preconditions2.checkInitialized(streamSurface.initialized as AtomicBoolean?, true)
                Preconditions2.checkGlThread(streamSurface.glThread as Thread?)

                // Primary requests draw into the primary texture and all others into the secondary
                // one.
                val textureID = if (isPreview) streamSurface.primaryTextureId else streamSurface.secondaryTextureId

                val surfaceTexture = SurfaceTexture(textureID)
                surfaceTexture.setDefaultBufferSize(size.width, size.height)

                val surface = Surface(surfaceTexture)
                request.provideSurface(surface, holder.executor, SurfaceListener(holder, surfaceTexture, surface))

                // The primary texture is only stored; only the secondary texture registers the
                // holder as frame-available listener.
                if (isPreview) {
                    holder.primaryTexture = surfaceTexture
                } else {
                    holder.secondaryTexture = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(holder, holder.handler)
                }
            }

            // Same as kind 18 for the dual holder, using SurfaceSupplier kind 2.
            22 -> {
                val holder = target as SurfaceHolder2
                val request = arg as StreamOutput

                val surface = request
                    .getSurface(holder.executor, SurfaceSupplier(2, holder, request))
                    .apply { holder.renderer.registerOutputSurface(this) }
                holder.outputSurfaces.put(request, surface)
            }


            // Forwards the request from the wrapped PreviewView to its d0 member.
            23 -> {
                val target = target as DispatchingWrapper
                val streamConfig = arg as SurfaceRequest
                (target.target as PreviewView).d0.onSurfaceRequested(streamConfig)
            }

            24 -> {
                val holder = target as SessionHolder
                val request = arg as SurfaceRequest

                // Pending state is cleared only when it belongs to this exact request object, so a
                // newer request stays in place.
                if (holder.pendingRequest != null && holder.pendingRequest === request) {
                    holder.pendingRequest = null
                    holder.pendingInfo = null
                }

                // The release handle is released and cleared, so a second run does nothing.
                holder.releaseHandle?.let {
                    it.release()
                    holder.releaseHandle = null
                }
            }


            25 -> {
                val provider2 = target as Provider2
                val providerValue = arg as Provider<Any?>

                // The empty sentinel marks a provider not yet supplied; a second call throws.
                if (provider2.delegate !== Provider2.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }

                val callback: Deferred.DeferredHandler<Any?>?

                synchronized(provider2) {
                    callback = provider2.handler
                    provider2.handler = null
                    provider2.delegate = providerValue
                }
                // The handler runs outside the lock; it must be set, or the !! throws
                // NullPointerException.
                callback!!.handle(providerValue)
            }

            26 -> {
                val providerList = target as ProviderList
                val providerValue = arg as Provider<Any?>?

                synchronized(providerList) {
                    // While values is null the provider is stored unresolved; once values exists,
                    // the provider is resolved at once with get() and its value appended.
                    if (providerList.values == null) {
                        providerList.providers.add(providerValue!!)
                    } else {
                        providerList.values!!.add(providerValue!!.get())
                    }
                }
            }

            27 -> {
                val priorityTask = target as PriorityTask
                val runnable = arg as Runnable

                // Priority and the optional StrictMode policy are set on the current thread and
                // are not restored after the runnable returns.
                Process.setThreadPriority(priorityTask.priority)
                val threadPolicy = priorityTask.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                runnable.run()
            }

            // Runs a Callable and reports its outcome through the Completer held by the
            // DispatchingWrapper.
            28 -> {

                val target = target as Callable<*>

                val completerHolder = arg as DispatchingWrapper
                val target1 = completerHolder.target as Completer<Any?>?

                try {
                    // A returned value, including null, completes the future successfully.
                    val call = target.call()
                    target1!!.set(call)
                } catch (e: Exception) {
                    // Any Exception from call() fails the future instead of propagating to the
                    // running thread.
                    target1!!.setException(e)
                }
            }

            else ->
                (target as AutomaticGroupFragment).diagnoViewModel.postResultAsync(
                    CompressedDiagnoSdkManager.getExchangeSetup(arg as Context),
                    null,
                    CompressedDiagnoSdkManager.resultCallback,
                    CompressedDiagnoSdkManager.fileName
                )
        }
    }
}
