/*
 * Drives each multimedia test's view model under Robolectric the way the group runner does: a view
 * model from MultimediaVMController gets a data model, a UI model and a task in the activity's
 * lifecycle scope, a row from MultimediaTestHolder is bound to it, and the test is started and
 * resumed on the main looper. Audio is faked through shadows: recorder sources feed the
 * microphone, a track listener hands played buffers back to recordings, and a media-info provider
 * logs which clips the player opens. Box and station tests run against a local VendorServer. The
 * box or station side is played by the test, which sends its own events through the app's
 * repositories, while helpers poll the server and idle the main looper until the expected requests
 * arrive. After each test, clearAudio resets the static state the tests share: the cached station
 * client, the recorder source, the speaker controller registry and the descriptor transform.
 */
package in.dortavel.diagno.multimedia.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Looper;
import android.view.LayoutInflater;
import android.content.res.AssetFileDescriptor;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.diagno.resume.ViewModelTaskContinuation;
import app.diagno.speaker.FoldableTestItemHolder;
import app.speaker.SpeakerTest;
import diagno.prinolia.PrinoLiaDiagnoseController;
import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.multimedia.tests.boxearspeaker.BoxEarSpeakerViewModel;
import in.dortavel.diagno.multimedia.tests.common.speaker.AbstSpeakerViewModel;
import in.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaCallback;
import in.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaViewModel;
import in.dortavel.diagno.multimedia.types.MultimediaTestType;
import in.dortavel.diagno.rest.jarvisapi.F_CHECK_STATUS_ENUM;
import in.dortavel.diagno.ui.base.databinding.CshNumLayoutBinding;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;
import in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder;
import in.dortavel.diagno.ui.base.models.TestUIModel;
import in.dortavel.diagno.ui.multimedia.holders.MultimediaTestHolder;
import in.dortavel.localization.core.LanguageSetting;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import server.VendorServer;

/** Each multimedia test as the group runner starts it: its view model from MultimediaVMController, shown through its row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MultimediaTestsTest.ClipDescriptor.class)
public class MultimediaTestsTest {
    /**
     * Closing a clip's descriptor: Robolectric's close moves FileDescriptor's private field, which JDK 17 refuses
     * without --add-opens java.base/java.io (the build's surefire argLine has none), so the close does nothing here.
     */
    @Implements(AssetFileDescriptor.class)
    public static class ClipDescriptor {
        /**
         * The empty body stands in for the real close in every test of the class, because the
         * class-level Config lists this shadow.
         */
        @Implementation
        protected void close() {
        }
    }

    /**
     * JUnit 4 builds a new instance of the class for each test method, so each test gets its own
     * freshly set-up activity, and view models bound to it do not carry over.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * Static state outlives a test instance, so each piece that a test installs is undone here;
     * otherwise the next test would inherit this test's server, microphone source or speaker
     * controllers.
     */
    @After
    public void clearAudio() throws Exception {
        // the station's client, pointed at a test's server
        java.lang.reflect.Field station = in.dortavel.diagno.rest.network.CshLocalNetHelper.class.getDeclaredField("retrofit");
        // The field is private and static, so it is opened by reflection and set with a null
        // target.
        station.setAccessible(true);
        // Drops the client that pointStationAt cached, whose base URL names this test's server,
        // which is stopped by the time this runs.
        station.set(null, null);
        // Removes the microphone source installed by setSource or setSourceProvider, so a later
        // test hears only what it installs itself.
        ShadowAudioRecord.clearSource();
        // the FCheck speakers keep their controllers (bound to this test's view model) in a static registry
        app.speaker.WavSoundControllerRegistry.controllers.clear();
        // Puts back DataSource's default descriptor transform, read from its private static field,
        // undoing the "clip@" offset keys that the speaker tests install.
        DataSource.setFileDescriptorTransform(ReflectionHelpers.getStaticField(DataSource.class, "DEFAULT_FD_TRANSFORM"));
    }

    /**
     * Runs every main-looper task that is due now without moving the clock; callers use idleFor
     * instead where delayed posts such as timers or polls must come due.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view model for id, bound as VMController binds it to the activity. */
    private BaseTestViewModel viewModel(String id) {
        // getAllTestViewModel picks the view model class by the test id; the same id keys the data
        // and UI models, so results and rows line up with it.
        BaseTestViewModel vm = new MultimediaVMController().getAllTestViewModel(activity, id);
        vm.setDataModel(new TestModel(id, null, 1, "manual", 60000L, 0L, null));
        vm.setUIModel(new TestUIModel(id, id, null, 1, null, null, false, false, null, null, null));
        // Starts the view model's task in the activity's lifecycle scope; the activity is already
        // past onStart after setup, so the block is not held back waiting for the lifecycle.
        LifecycleOwnerKt.getLifecycleScope(activity).launchWhenStarted((Function2) new ViewModelTaskContinuation(vm, activity, null, 9));
        // The caller can still replace the data model before binding a row and starting the test,
        // as the speaker-mic data test does.
        return vm;
    }

    /** The row MultimediaTestHolder builds for the test, bound to its view model. */
    private BaseTestItemViewHolder row(MultimediaTestType type, BaseTestViewModel vm) {
        // Inflates with a parent for layout parameters but without attaching, as a list adapter
        // does, so the row stays detached and only its bindings matter.
        CshTestListItemLayoutBinding binding = CshTestListItemLayoutBinding.inflate(
                LayoutInflater.from(activity), new FrameLayout(activity), false);
        // A lifecycle owner lets LiveData used in the layout's binding expressions push view-model
        // changes into the row; without one the bindings would not observe them.
        binding.setLifecycleOwner(activity);
        // The enum's view type selects the holder class; the speaker tests cast the returned
        // holder to FoldableTestItemHolder to reach its keypad.
        BaseTestItemViewHolder holder = new MultimediaTestHolder(activity).getViewHolder(binding, type.getViewType());
        // Binding links row and view model before the test starts, so dialogs, prompts and key
        // presses go through the row as they would in the list.
        holder.onBind(vm);
        return holder;
    }

    private static void startAndResume(BaseTestViewModel vm) {
        // The callbacks accept any state change and do nothing; only the view model's own LiveData
        // is checked.
        vm.onStart(DiagnoState.Start.INSTANCE, changed -> Unit.INSTANCE);
        // Idling between the two calls lets work posted on start run before resume, keeping the
        // same order as a running list.
        idle();
        vm.onResume(DiagnoState.Resumed.INSTANCE, changed -> Unit.INSTANCE);
        idle();
    }

    /**
     * The microphone hears what the speaker plays (or silence): each buffer the player writes is what the next
     * read returns, and the write returns once the recorder has handed that buffer on (or after a second).
     */
    private static final class Room implements ShadowAudioRecord.AudioRecordSource, ShadowAudioTrack.OnAudioDataWrittenListener {
        /**
         * A synchronous queue has no capacity, so a written buffer is either taken by a waiting
         * read or dropped after the timeout; nothing piles up between runs.
         */
        private final SynchronousQueue<byte[]> played = new SynchronousQueue<>();
        /**
         * Counts reads that came back for another buffer; each such read means the previous buffer
         * was consumed, and the writer waiting on it may return.
         */
        private final Semaphore handedOn = new Semaphore(0);
        /**
         * Silence replaces each buffer with zeros of the same length, so timing and sizes match
         * the audible run and only the content differs.
         */
        private final boolean silent;
        /**
         * Set after the first buffer is taken; the very first read has nothing to hand on and
         * releases no permit.
         */
        private boolean delivered;

        Room(boolean silent) {
            this.silent = silent;
        }

        @Override
        public void onAudioDataWritten(AudioTrack track, byte[] data, AudioFormat format) {
            // Runs on the track's writing thread, while reads run on the recorder's thread; the
            // queue and semaphore are what join them.
            try {
                // A buffer no recording takes within a second (none is running) is not heard.
                if (played.offer(silent ? new byte[data.length] : data.clone(), 1, TimeUnit.SECONDS)) {
                    // Waits until the recorder asks for its next buffer; if it never does, the
                    // write returns after a second anyway and the result of tryAcquire is ignored.
                    handedOn.tryAcquire(1, TimeUnit.SECONDS);
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the writing thread still sees that it was
                // interrupted.
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
            // Trace: read 1 takes buffer A; read 2 first releases a permit, which lets the write
            // of A return, then takes buffer B; and so on.
            if (delivered) {
                handedOn.release();
            }
            try {
                byte[] sound = played.take();
                // A buffer longer than the read is cut: a 4096-byte write met by a 2048-byte read
                // copies 2048 bytes and drops the rest rather than keeping it for the next read.
                int n = Math.min(size, sound.length);
                System.arraycopy(sound, 0, buffer, offset, n);
                delivered = true;
                return n;
            } catch (InterruptedException e) {
                // An interrupted wait reports zero bytes read.
                return 0;
            }
        }
    }

    /** Runs the speaker-mic row once in the given room and returns the result it records. */
    private DiagnoseResult speakerMicRun(PrinoLiaViewModel vm, boolean silent) {
        // A fresh room each run, so a silent run never receives buffers left from an audible one.
        Room room = new Room(silent);
        ShadowAudioRecord.setSource(room);
        // The listener is added per run and removed in the finally block, so tracks played by
        // later tests do not write into this room.
        ShadowAudioTrack.addAudioDataListener(room);
        try {
            startAndResume(vm);
            // Moves the clock 300 ms so delayed steps of the test can post the tone and start
            // recording.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // The controller is used here only to reach its analyzer thread, whose looper is
            // separate from the main one.
            PrinoLiaDiagnoseController controller = PrinoLiaViewModel.createController(vm, activity.getApplication());
            if (controller.analyzerThread != null) {
                // Analysis posted to the analyzer thread runs only when its own looper is idled;
                // the main looper is then idled to deliver the result that analysis posts back.
                shadowOf(controller.analyzerThread.getLooper()).idle();
            }
            idle();
        } finally {
            ShadowAudioTrack.removeAudioDataListener(room);
        }
        // Exactly one result is expected after each run, so the silent rerun must replace the
        // first run's result rather than add to it.
        List<DiagnoseResult> results = vm.mResult().getValue();
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void speakerMicHearsItsToneAndFailsOnASilentRecording() {
        // Both permissions are granted up front; the test records audio and also reads phone
        // state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        PrinoLiaViewModel vm = (PrinoLiaViewModel) viewModel("speaker_mic");
        // The row is not used afterwards, but binding it links the view model to the row before
        // starting, as in the list.
        row(MultimediaTestType.SPEAKER_MICROPHONE, vm);

        DiagnoseResult heard = speakerMicRun(vm, false);
        assertEquals("smr", heard.getKey());
        assertEquals(1, heard.getStatus().getStatusCode());
        // The value is a list whose first item is the frequency heard; a 300 Hz tone passes if it
        // is read back within 30 Hz.
        assertEquals(300.0, (Double) ((List<?>) heard.getValue()).get(0), 30.0);
        assertEquals(DiagnoState.Completed.INSTANCE, vm.getCurrentStatus().getValue());

        // Reruns on the same view model; the buffers played now reach the recorder as zeros.
        DiagnoseResult silence = speakerMicRun(vm, true);
        // Status code 1 marks a pass in these assertions, so any other code means the silent run
        // did not pass.
        assertTrue(silence.getStatus().getStatusCode() != 1);
        assertEquals(DiagnoState.Failed.INSTANCE, vm.getCurrentStatus().getValue());
    }

    @Test
    public void audioJackWaitsForEarphonesAndPassesOncePluggedIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        BaseTestViewModel vm = viewModel("audio_jack");
        row(MultimediaTestType.AUDIO_JACK, vm);
        // Only the output devices decide where sound goes; with none set, the test sees no
        // earphones.
        startAndResume(vm);
        // the sound still goes to the loudspeaker: the test waits under its request to plug in earphones
        assertNull(vm.getResultCode().getValue());

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The route is changed first and the broadcast is sent after, so a receiver reading the
        // output devices on the plug event already finds a wired headset.
        shadowOf(audio).setOutputDevices(List.of(
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build()));
        activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        // Moves the clock 200 ms so posts the plug event triggers can come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("aj", vm.getResultKey());
        assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
        assertEquals(DiagnoState.Completed.INSTANCE, vm.getCurrentStatus().getValue());
    }

    /** A recording of a steady sound at the given peak (0 is silence), as many buffers as are read. */
    private static ShadowAudioRecord.AudioRecordSource sound(short peak) {
        // Every read fills all it is asked for and reports it as read, so the recording never ends
        // on its own; the tests stop it through the view model or a timeout.
        return new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    // Alternates +peak and -peak sample by sample: a size-4 read with peak 30000
                    // yields 30000, -30000, 30000, -30000, and peak 0 yields only zeros.
                    buffer[offset + i] = (short) (i % 2 == 0 ? peak : -peak);
                }
                return size;
            }
        };
    }

    @Test
    public void micPassesOnALoudRecordingAndTimesOutOnSilence() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        // A single thread runs submitted tasks one at a time in order, which is what lets the
        // empty task below mark the end of the recording task.
        java.util.concurrent.ExecutorService recorder = java.util.concurrent.Executors.newSingleThreadExecutor();
        // Recording tasks started through AsyncTask run on this executor instead of the shadow's
        // default.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(recorder);
        BaseTestViewModel vm = viewModel("mic");
        row(MultimediaTestType.MICROPHONE, vm);

        ShadowAudioRecord.setSource(sound((short) 30000));
        startAndResume(vm);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The empty task runs only after the recording task ahead of it on the single thread has
        // finished.
        recorder.submit(() -> { }).get(); // the recording task has returned its level
        // Delivers the recording task's result, posted to the main looper, to the view model.
        idle();
        assertEquals("me", vm.getResultKey());
        assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
        assertEquals(DiagnoState.Completed.INSTANCE, vm.getCurrentStatus().getValue());

        // a retest in silence never reaches the threshold and runs out of time
        ShadowAudioRecord.setSource(sound((short) 0));
        // The same view model reruns; the new source gives only zeros.
        startAndResume(vm);
        // Moves the clock past the test's time limit so its timeout comes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(DiagnoState.Failed.INSTANCE, vm.getCurrentStatus().getValue());
        // the timeout stopped the test's recording: its one task has ended
        recorder.shutdown();
        // Termination within five seconds shows the recording task stopped; a task still reading
        // silence would keep the thread busy and the assertion would fail.
        assertTrue(recorder.awaitTermination(5, java.util.concurrent.TimeUnit.SECONDS));
    }

    /**
     * Runs the speaker row once: each clip it plays is read back to its number through SpeakerTest's own prompt map
     * (the clip the player is handed is told by its place in the resources), and the keypad keys for them are
     * pressed, the first one wrong when asked.
     */
    private List<Integer> speakerRun(AbstSpeakerViewModel vm, FoldableTestItemHolder holder, boolean wrongFirst) throws Exception {
        // Gives each descriptor the key "clip@" plus its start offset, so a clip the player opens
        // and the same clip opened below produce equal DataSources.
        DataSource.setFileDescriptorTransform((fd, offset) -> "clip@" + offset);
        List<DataSource> played = new ArrayList<>();
        // The provider is asked for media info each time the player sets a source, which is how
        // the played clips are logged.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // Only an immediate repeat of the last source is skipped: A, A, B, A is logged as A,
            // B, A.
            if (played.isEmpty() || !played.get(played.size() - 1).equals(source)) {
                played.add(source);
            }
            // Each clip reports a 500 ms duration and no preparation delay, so its completion
            // comes due as the clock moves.
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
        startAndResume(vm);
        // Twenty seconds of clock let every prompt, pause and completion in the run fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        // This instance only serves getMessageResId, which maps a number from 1 to 8 to its prompt
        // resource; the view model's own test plays the clips.
        SpeakerTest prompts = new SpeakerTest(false, false, activity.getApplication(), null, false, 3, null, (r, st) -> Unit.INSTANCE);
        Map<DataSource, Integer> numberOf = new HashMap<>();
        for (int n = 1; n <= 8; n++) {
            // The entry name of a number's prompt goes through LanguageSetting to a raw resource
            // id, the same lookup from name to raw clip.
            String entry = activity.getResources().getResourceEntryName(prompts.getMessageResId(n));
            AssetFileDescriptor clip = activity.getResources().openRawResourceFd(LanguageSetting.getRawResourceIdFromName(activity, entry));
            // Keyed exactly as the transform above keys played clips, so each played clip finds
            // its number; a clip outside the eight maps to null.
            numberOf.put(DataSource.toDataSource(clip.getFileDescriptor(), clip.getStartOffset(), clip.getLength()), n);
        }
        List<Integer> heard = new ArrayList<>();
        for (DataSource clip : played) {
            heard.add(numberOf.get(clip));
        }
        CshNumLayoutBinding keypad = holder.getNumBinding();
        // Index 0 holds the key for 1, so key n sits at n - 1.
        Button[] keys = {keypad.tvOne, keypad.tvTwo, keypad.tvThree, keypad.tvFour,
                keypad.tvFive, keypad.tvSix, keypad.tvSeven, keypad.tvEight};
        if (wrongFirst) {
            // Presses one key only, the one for the heard number plus one, wrapping 8 to 1: heard
            // 3 gives index 3 (tvFour), heard 8 gives index 0 (tvOne); it never matches index n -
            // 1.
            keys[heard.get(0) % 8].performClick();
        } else {
            for (int n : heard) {
                // Presses the right keys in the order the clips were heard.
                keys[n - 1].performClick();
            }
        }
        // Delivers the result that the key presses post to the main looper.
        idle();
        return heard;
    }

    @Test
    public void speakerPassesOnThePlayedNumbersAndFailsOnAWrongKey() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        AbstSpeakerViewModel vm = (AbstSpeakerViewModel) viewModel("speaker");
        FoldableTestItemHolder holder = (FoldableTestItemHolder) row(MultimediaTestType.SPEAKER, vm);

        List<Integer> heard = speakerRun(vm, holder, false);
        // The run plays three clips.
        assertEquals(3, heard.size());
        // A set of the same size shows the three numbers are all different.
        assertEquals(3, new java.util.HashSet<>(heard).size());
        assertEquals("se", vm.getResultKey());
        assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
        assertEquals(DiagnoState.Completed.INSTANCE, vm.getCurrentStatus().getValue());

        // Reruns on the same view model and row; one wrong key is enough to fail.
        speakerRun(vm, holder, true);
        assertEquals(DiagnoState.Failed.INSTANCE, vm.getCurrentStatus().getValue());
    }

    @Test
    public void speakerDuringACallNamesTheDogSound() {
        SpeakerTest prompts = new SpeakerTest(true, false, activity.getApplication(), null, false, 1, null, (r, st) -> Unit.INSTANCE);
        // The number returned by getDogType maps to the dog-sound prompt when the test is built
        // with its first flag set.
        assertEquals("dialog_desc_dog_sound", activity.getResources().getResourceEntryName(prompts.getMessageResId(prompts.getDogType())));
    }

    @Test
    public void earAndHeadsetSpeakersPlayOnTheirRoutes() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        AbstSpeakerViewModel vm = (AbstSpeakerViewModel) viewModel("ear_speaker");
        FoldableTestItemHolder holder = (FoldableTestItemHolder) row(MultimediaTestType.EAR_SPEAKER, vm);
        // Read at the end of each run to check which audio mode the test left behind.
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        // the phone is not foldable, so it counts as closed (held to the ear): the ear speaker starts from there
        List<Throwable> crashes = new ArrayList<>();
        // Exceptions handed to this thread's uncaught-exception handler during the run are
        // collected; the previous handler is restored in the finally block so later tests keep it.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        List<Integer> heard;
        try {
            heard = speakerRun(vm, holder, false);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        // An empty list shows nothing reached the handler while the ear speaker ran.
        assertEquals(List.of(), crashes);
        assertEquals(3, heard.size());
        // The ear speaker records its result under its own key.
        assertEquals("es", vm.getResultKey());
        assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
        // the prompts went to the earpiece in call mode, which the stop gives back to the loudspeaker
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());

        // the headset speaker on the loudspeaker plays nothing: the test asks for earphones
        AbstSpeakerViewModel headset = (AbstSpeakerViewModel) viewModel("headset_speaker");
        // A second view model on the same activity; its row is built the same way.
        FoldableTestItemHolder headsetRow = (FoldableTestItemHolder) row(MultimediaTestType.HEADSET_SPEAKER, headset);
        // No clip was opened at all while the sound would have gone to the loudspeaker.
        assertTrue(speakerRun(headset, headsetRow, false).isEmpty());
        // No result yet: the test waits for earphones.
        assertNull(headset.getResultCode().getValue());
        // once they are plugged in, its retest plays into them
        shadowOf(audio).setOutputDevices(List.of(
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build()));
        // speakerRun idles the looper itself, so the plug event is handled when the retest starts.
        activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        // The retest plays its three clips once the earphones are in.
        assertEquals(3, speakerRun(headset, headsetRow, false).size());
        assertEquals("sh", headset.getResultKey());
        assertEquals(Integer.valueOf(1), headset.getResultCode().getValue());
    }

    @Test
    public void speakerMicDataCapturesWhatItHearsOfEachTone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        // Built first with the default data model; the one with tones replaces it before the row
        // binds.
        BaseTestViewModel vm = viewModel("speaker_mic_data");
        // two tones of two seconds each, the second with no frequency (its default, 300 Hz, plays)
        vm.setDataModel(new TestModel("speaker_mic_data", null, 1, "manual", 60000L, 0L, new com.google.gson.Gson().fromJson(
                "{prinoLiaData:[{_f:1000.0,dim:2000},{dim:2000}]}", in.dortavel.diagno.core.data.models.ExtraDataModel.class)));
        // Gson's fromJson parses leniently, so it also accepts the unquoted names in the extra
        // data.
        row(MultimediaTestType.SPEAKER_MICROPHONE_DATA, vm);
        // The same room as the speaker-mic runs: each tone the track writes is what the recorder
        // reads.
        Room room = new Room(false);
        ShadowAudioRecord.setSource(room);
        ShadowAudioTrack.addAudioDataListener(room);
        try {
            startAndResume(vm);
            // Five seconds cover both two-second tones and the steps after them.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        } finally {
            ShadowAudioTrack.removeAudioDataListener(room);
        }
        List<DiagnoseResult> results = vm.mResult().getValue();
        // All captures arrive in one result whose value lists them.
        assertEquals(1, results.size());
        assertEquals("smrd", results.get(0).getKey());
        assertEquals(1, results.get(0).getStatus().getStatusCode());
        // a sample a second, each with what was heard of the tone then playing
        java.util.Set<Double> played = new java.util.HashSet<>();
        // Each sample names the frequency playing at that moment and the one heard, which must
        // agree within 30 Hz.
        for (Object sample : (List<?>) results.get(0).getValue()) {
            in.dortavel.diagno.multimedia.tests.speakermicdata.PrinoLiaCaptureData data =
                    (in.dortavel.diagno.multimedia.tests.speakermicdata.PrinoLiaCaptureData) sample;
            played.add(data.getFrequencyPlayed());
            assertEquals(data.getFrequencyPlayed(), data.getFrequencyHeard(), 30.0);
        }
        // Both 1000 Hz and the default 300 Hz appear, so each tone was sampled at least once.
        assertEquals(java.util.Set.of(1000.0, 300.0), played);
        assertEquals(DiagnoState.Completed.INSTANCE, vm.getCurrentStatus().getValue());
    }

    /** Recording tasks run on the returned executor, each on a steady sound of the given peak; sources gets the source each record opens. */
    private static java.util.concurrent.ExecutorService recorder(short peak, List<Integer> sources) {
        // A new executor each call: finish shuts the previous one down, and a shut-down executor
        // takes no more tasks.
        java.util.concurrent.ExecutorService recorder = java.util.concurrent.Executors.newSingleThreadExecutor();
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(recorder);
        // Each record the app opens is logged by its audio source and gets the same steady sound.
        ShadowAudioRecord.setSourceProvider(record -> {
            // The list shows which microphone the test chose, and how many recordings it opened.
            sources.add(record.getAudioSource());
            return sound(peak);
        });
        return recorder;
    }

    /** Lets the recordings started so far return their levels to the main looper. */
    private static void finish(java.util.concurrent.ExecutorService recorder) throws InterruptedException {
        // Shutdown lets tasks already submitted finish but accepts no new ones.
        recorder.shutdown();
        // Fails if a recording is still running after five seconds.
        assertTrue(recorder.awaitTermination(5, java.util.concurrent.TimeUnit.SECONDS));
        // Delivers the levels the tasks posted back to the main looper.
        idle();
    }

    @Test
    public void noiseCancellationRecordsTheBackMicAndHeadsetMicWaitsForTheHeadsetToGo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Two built-in microphones are listed as inputs before the test starts.
        shadowOf(audio).setInputDevices(List.of(
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_MIC).build(),
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_MIC).build()));
        List<Integer> sources = new ArrayList<>();
        // Loud recordings for the noise cancellation test.
        java.util.concurrent.ExecutorService tasks = recorder((short) 30000, sources);
        BaseTestViewModel nc = viewModel("noise_cancellation");
        row(MultimediaTestType.NOISE_CANCELLATION, nc);
        startAndResume(nc);
        // Moves the clock 300 ms so the recording can start before finish waits on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        finish(tasks);
        // the back mic: the camcorder's source
        assertEquals(List.of(android.media.MediaRecorder.AudioSource.CAMCORDER), sources);
        // The noise cancellation test reports under "nc".
        assertEquals("nc", nc.getResultKey());
        assertEquals(Integer.valueOf(1), nc.getResultCode().getValue());

        // the headset mic test does not record while a headset is plugged in: it asks to remove it
        sources.clear();
        // Starts a new executor, since the last one is shut down; the headset mic hears a quieter
        // steady sound.
        tasks = recorder((short) 5000, sources);
        BaseTestViewModel hm = viewModel("headset_mic");
        row(MultimediaTestType.HEADSET_MICROPHONE, hm);
        // The headset is already plugged in when the test starts.
        shadowOf(audio).setOutputDevices(List.of(
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build()));
        startAndResume(hm);
        activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No record was opened while the headset was in.
        assertTrue(sources.isEmpty());
        assertNull(hm.getResultCode().getValue());
        // unplugged, it records a quieter sound, enough for its lower threshold
        shadowOf(audio).setOutputDevices(List.of());
        // The route is cleared first and the unplug broadcast sent after, as with the plug.
        activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        finish(tasks);
        // Exactly one recording opened, on the default source.
        assertEquals(List.of(android.media.MediaRecorder.AudioSource.DEFAULT), sources);
        assertEquals("hsm", hm.getResultKey());
        assertEquals(Integer.valueOf(1), hm.getResultCode().getValue());
    }

    /** The box's own report for the transaction, sent as the box sends it. */
    private void boxReports(String txn, String status, String test, Map<String, Object> data) throws InterruptedException {
        // The repository's sendStatus gives a flow that sends the box's event when collected.
        kotlinx.coroutines.flow.Flow<?> sent = new in.dortavel.diagno.rest.jarvisapi.JarvisRepository(activity.getApplication()).sendStatus(txn, status, test, data);
        // Blocking until the flow's last value means the event has reached the server before the
        // test moves on.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, done) -> kotlinx.coroutines.flow.FlowKt.last(sent, done));
    }

    /** The bodies the server has received at a route once the app's calls (on their own threads) have arrived, idling the main looper meanwhile. */
    private static List<com.google.gson.JsonObject> awaitReceived(VendorServer server, String route, int count) throws InterruptedException {
        // Idles the main looper between checks, because the app's callbacks post there and may
        // start further calls.
        List<com.google.gson.JsonObject> received = server.received(route);
        // Up to 300 rounds of 10 ms sleeps, about three seconds; the list is returned as it
        // stands, so a caller's get on a missing index throws.
        for (int i = 0; i < 300 && received.size() < count; i++) {
            Thread.sleep(10);
            idle();
            received = server.received(route);
        }
        // May hold more bodies than count; callers take the ones they need by index.
        return received;
    }

    /**
     * Runs a box speaker row on the box's transaction: the phone asks the box to record, plays its tone and polls the
     * transaction until the box reports its verdict.
     */
    private BaseTestViewModel boxSpeakerRun(VendorServer server, String id, MultimediaTestType type, boolean boxHeardIt) throws Exception {
        // Counts taken before the run make the indexes below point at this run's requests when one
        // server serves several runs.
        int sent = server.received("POST /v1/device/app/save/event").size();
        int asked = server.received("GET /v1/device/get/event").size();
        BaseTestViewModel vm = viewModel(id);
        row(type, vm);
        startAndResume(vm);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Index sent is the first event this run posted: its start_recording request.
        com.google.gson.JsonObject start = awaitReceived(server, "POST /v1/device/app/save/event", sent + 1).get(sent);
        assertEquals(id, start.get("event_key").getAsString());
        assertEquals("start_recording", start.get("sub_event_key").getAsString());
        // The phone tells the box it plays 400 Hz, exactly.
        assertEquals(400.0, start.getAsJsonObject("event_data").get("frq_played").getAsDouble(), 0.0);
        // At least one poll of the box's status shows the phone is waiting on it.
        awaitReceived(server, "GET /v1/device/get/event", asked + 1);
        // No result before the box reports.
        assertNull(vm.getResultCode().getValue());

        // The box reports on the transaction the phone named, with its verdict as the result flag.
        boxReports(start.get("txn_id").getAsString(), "end", id, Map.of("result", boxHeardIt));
        // the next polls (every two seconds) read the verdict
        for (int i = 0; i < 300 && vm.mResult().getValue().isEmpty(); i++) {
            // Each round moves the clock 100 ms, so the two-second poll comes due about every 20
            // rounds, at most 300 rounds in all.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return vm;
    }

    @Test
    public void boxTestsFollowTheBoxsTransaction() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        // The same server serves both runs; the request counts taken in boxSpeakerRun keep their
        // indexes apart.
        VendorServer server = VendorServer.start(0);
        try {
            in.dortavel.diagno.rest.network.LocalServerSettingKt.pointCshNetHelperAt(activity.getApplication(), server);
            // commit writes synchronously, so the transaction id is stored before the view models
            // read it.
            new in.dortavel.diagno.core.utils.PreferenceUtils(activity.getApplication()).getPreferences().edit().putString("box_txn_id", "JTX-5").commit();
            BaseTestViewModel speaker = boxSpeakerRun(server, "box_speaker", MultimediaTestType.BOX_SPEAKER, true);
            assertEquals("se", speaker.getResultKey());
            assertEquals(Integer.valueOf(1), speaker.getResultCode().getValue());

            BaseTestViewModel ear = boxSpeakerRun(server, "box_ear_speaker", MultimediaTestType.BOX_EAR_SPEAKER, false);
            assertEquals("es", ear.getResultKey());
            // The box's false verdict gives the ear speaker a result that is not a pass.
            assertTrue(ear.mResult().getValue().get(0).getStatus().getStatusCode() != 1);
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            server.stop();
        }
    }

    /** The box's tone as the microphone hears it: buffers of a sine at hz, then the end of the recording; done counts down at the end. */
    private static ShadowAudioRecord.AudioRecordSource tone(double hz, int buffers, java.util.concurrent.CountDownLatch done) {
        return new ShadowAudioRecord.AudioRecordSource() {
            // Number of reads so far; the read made after buffers full ones ends the recording.
            private int read;
            // The sample index runs across buffers, so the sine keeps its phase from one read to
            // the next.
            private long t;

            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                // With buffers 3, reads 0, 1 and 2 fill the buffer; read 3 counts the latch down
                // and returns 0.
                if (read++ == buffers) {
                    done.countDown();
                    return 0;
                }
                // Two bytes per 16-bit sample; the loop stops before a lone trailing byte.
                for (int i = 0; i + 1 < size; i += 2, t++) {
                    // A sine of amplitude 20000 at 44100 samples a second: for 1000 Hz and t = 11
                    // it is 20000 · sin(2π · 1000 · 11 / 44100).
                    short sample = (short) (20000 * Math.sin(2 * Math.PI * hz * t / 44100));
                    // Little-endian PCM: the low byte comes first and the high byte after.
                    buffer[offset + i] = (byte) sample;
                    buffer[offset + i + 1] = (byte) (sample >> 8);
                }
                return size;
            }
        };
    }

    /** Runs the box mic row while the box plays its tone at hz, and the box answers the phone's report with verdict. */
    private com.google.gson.JsonObject boxMicRun(VendorServer server, BaseTestViewModel mic, double hz, String verdict) throws Exception {
        int sent = server.received("POST /v1/device/app/save/event").size();
        int asked = server.received("GET /v1/device/get/event").size();
        java.util.concurrent.CountDownLatch heard = new java.util.concurrent.CountDownLatch(1);
        // Three buffers of the box's tone, then the end of the recording.
        ShadowAudioRecord.setSource(tone(hz, 3, heard));
        // Putting the view model back to None lets the same view model be started again for
        // another run.
        mic.resetTo(DiagnoState.None.INSTANCE);
        startAndResume(mic);
        // Moves the clock 300 ms so the start event can be sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The first event of this run is the phone's start, sent on the stored transaction.
        com.google.gson.JsonObject start = awaitReceived(server, "POST /v1/device/app/save/event", sent + 1).get(sent);
        assertEquals("JTX-5", start.get("txn_id").getAsString());
        assertEquals("box_mic", start.get("event_key").getAsString());
        assertEquals("start", start.get("sub_event_key").getAsString());
        // the box took the start: the phone records and asks for the box's status
        awaitReceived(server, "GET /v1/device/get/event", asked + 1);
        // The latch counts down only once the recorder reads past the tone, so the recording ran
        // to its end.
        assertTrue(heard.await(5, java.util.concurrent.TimeUnit.SECONDS));
        // ten seconds on, the phone has its result, tells the box it has one and, asked by its own status, reports it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The second event of this run tells the box a result was calculated.
        assertEquals("result_calculated", awaitReceived(server, "POST /v1/device/app/save/event", sent + 2).get(sent + 1).get("sub_event_key").getAsString());
        List<com.google.gson.JsonObject> events = server.received("POST /v1/device/app/save/event");
        // The third event can need more clock; each round moves 100 ms and rechecks, at most 300
        // rounds.
        for (int i = 0; i < 300 && events.size() < sent + 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            events = awaitReceived(server, "POST /v1/device/app/save/event", sent + 3);
        }
        // The device_status event carries the phone's result for the box.
        com.google.gson.JsonObject report = events.get(sent + 2);
        assertEquals("device_status", report.get("sub_event_key").getAsString());
        // The phone keeps no result until the box answers.
        assertNull(mic.getResultCode().getValue());

        // The box answers with its verdict as the status and no data.
        boxReports("JTX-5", verdict, "box_mic", Map.of());
        // Waits for the result the box's answer produces, moving the clock 100 ms per round.
        for (int i = 0; i < 300 && mic.mResult().getValue().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The report is returned so the caller can check the test result inside it.
        return report;
    }

    @Test
    public void boxMicRecordsTheBoxsToneAndRecordsTheResultTheBoxTakes() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        VendorServer server = VendorServer.start(0);
        try {
            in.dortavel.diagno.rest.network.LocalServerSettingKt.pointCshNetHelperAt(activity.getApplication(), server);
            // not paired with a box yet: the box mic test tells no box it started
            BaseTestViewModel mic = viewModel("box_mic");
            row(MultimediaTestType.BOX_MICROPHONE, mic);
            // No transaction id is stored at this point.
            startAndResume(mic);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // The phone shows this toast and goes no further.
            assertEquals("Txn id can't be null", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            // No event reached the server.
            assertTrue(server.received("POST /v1/device/app/save/event").isEmpty());

            // commit stores the transaction id synchronously before the run reads it.
            new in.dortavel.diagno.core.utils.PreferenceUtils(activity.getApplication()).getPreferences().edit().putString("box_txn_id", "JTX-5").commit();
            com.google.gson.JsonObject report = boxMicRun(server, mic, 1000, "result_accepted");
            // The report nests the mic's outcome at
            // event_data.data.testItems.mic.initTest.testResult.
            assertEquals("SUCCESS", report.getAsJsonObject("event_data").getAsJsonObject("data").getAsJsonObject("testItems")
                    .getAsJsonObject("mic").getAsJsonObject("initTest").get("testResult").getAsString());
            assertEquals("me", mic.getResultKey());
            assertEquals(Integer.valueOf(1), mic.getResultCode().getValue());
            // The box accepted the result, so the test completes.
            assertEquals(DiagnoState.Completed.INSTANCE, mic.getCurrentStatus().getValue());

            // a retest hears the box off its pitch: the phone reports a failure, which the box rejects
            report = boxMicRun(server, mic, 1500, "result_rejected");
            // With the tone at 1500 Hz the phone's report says FAIL.
            assertEquals("FAIL", report.getAsJsonObject("event_data").getAsJsonObject("data").getAsJsonObject("testItems")
                    .getAsJsonObject("mic").getAsJsonObject("initTest").get("testResult").getAsString());
            // The box rejected it, so the result is not a pass and the test fails.
            assertTrue(mic.getResultCode().getValue() != 1);
            assertEquals(DiagnoState.Failed.INSTANCE, mic.getCurrentStatus().getValue());
        } finally {
            server.stop();
        }
    }

    /** The station (its box on this machine) at the server: the app's own local client, on the server's port; the station's transaction stored. */
    private void pointStationAt(VendorServer server) throws Exception {
        // The same helper as the box tests points the app's clients at the server.
        in.dortavel.diagno.rest.network.LocalServerSettingKt.pointCshNetHelperAt(activity.getApplication(), server);
        // The stored address is the loopback, where the server runs.
        new in.dortavel.diagno.core.utils.PreferenceUtils(activity.getApplication()).setIpAddress("127.0.0.1");
        java.lang.reflect.Field cached = in.dortavel.diagno.rest.network.CshLocalNetHelper.class.getDeclaredField("retrofit");
        cached.setAccessible(true);
        // Replaces the cached static client with one built by getRetrofitClient but rebased on the
        // server; Retrofit requires a base URL that ends in a slash.
        cached.set(null, in.dortavel.diagno.rest.network.CshLocalNetHelper.INSTANCE.getRetrofitClient(activity.getApplication(), "127.0.0.1")
                .newBuilder().baseUrl(server.baseUrl() + "/").build());
        // The station's transaction the phone reads; stationSays sends on the same one.
        in.dortavel.diagno.rest.jarvisapi.JarvisRepository.Companion.setTxnId(activity.getApplication(), "FTX-9");
    }

    /** The station's event on its transaction, for the test. */
    private void stationSays(String test, F_CHECK_STATUS_ENUM status, Map<String, Object> data) throws InterruptedException {
        // The local repository for the loopback address sends the station's side to the same
        // server.
        kotlinx.coroutines.flow.Flow<?> sent = new in.dortavel.diagno.rest.jarvisapi.JarvisLocalRepository(activity.getApplication(), "127.0.0.1")
                .sendStatusLocal("FTX-9", status.getValue(), test, data);
        // Blocks until the flow's last value, so the event is saved before the test goes on.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, done) -> kotlinx.coroutines.flow.FlowKt.last(sent, done));
    }

    /** The events on the station's transaction (the phone's and the station's) once count have arrived, idling the main looper meanwhile. */
    private static List<com.google.gson.JsonObject> saved(VendorServer server, int count) throws InterruptedException {
        // Phone and station events both land on this route, so indexes count both: start, the
        // station's two setups, then the phone's result_calculated at index 3.
        List<com.google.gson.JsonObject> events = server.received("POST /jarvis/v1/event/save");
        for (int i = 0; i < 300 && events.size() < count; i++) {
            Thread.sleep(10);
            // Each round moves the clock 100 ms, so polls and timers come due while waiting, at
            // most 300 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            events = server.received("POST /jarvis/v1/event/save");
        }
        return events;
    }

    @Test
    public void fcheckMicrophoneRecordsTheStationsToneAtItsFrequency() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        VendorServer server = VendorServer.start(0);
        try {
            pointStationAt(server);
            java.util.concurrent.CountDownLatch heard = new java.util.concurrent.CountDownLatch(1);
            // The station's tone at 1200 Hz, three buffers long.
            ShadowAudioRecord.setSource(tone(1200, 3, heard));
            BaseTestViewModel vm = viewModel("fcheck_microphone");
            row(MultimediaTestType.FCHECK_MICROPHONE, vm);
            startAndResume(vm);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // The first saved event is the phone's start.
            com.google.gson.JsonObject start = saved(server, 1).get(0);
            assertEquals("FTX-9", start.get("txn_id").getAsString());
            assertEquals("fcheck_microphone", start.get("event_key").getAsString());
            assertEquals(F_CHECK_STATUS_ENUM.TEST_START.getValue(), start.get("sub_event_key").getAsString());

            // the station is set up but names no frequency: the phone asks again and records nothing
            stationSays("fcheck_microphone", F_CHECK_STATUS_ENUM.SETUP_COMPLETED, Map.of());
            // Two more polls after this count show the phone kept asking; each round moves the
            // clock 500 ms.
            int polls = server.received("GET /jarvis/v1/event/{txnId}").size();
            for (int i = 0; i < 300 && server.received("GET /jarvis/v1/event/{txnId}").size() < polls + 2; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            // The latch still at 1 shows no recording reached its end.
            assertEquals(1, heard.getCount());

            // it plays 1200 Hz: ten seconds of recording hear it, the phone reports its result, the station ends the test
            stationSays("fcheck_microphone", F_CHECK_STATUS_ENUM.SETUP_COMPLETED, Map.of("frequency", List.of(1200.0)));
            // The frequency list names 1200 Hz, which matches the tone; waits until the recording
            // has read past it.
            for (int i = 0; i < 300 && heard.getCount() > 0; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            assertTrue(heard.await(5, java.util.concurrent.TimeUnit.SECONDS));
            // Ten seconds on, the phone has its result.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            List<com.google.gson.JsonObject> events = saved(server, 4);
            // Index 3: start, the two setups, then the phone's result_calculated.
            assertEquals(F_CHECK_STATUS_ENUM.RESULT_CALCULATED.getValue(), events.get(3).get("sub_event_key").getAsString());
            // Still no result until the station ends the test.
            assertNull(vm.getResultCode().getValue());
            // The station ends the test and allows no retry.
            stationSays("fcheck_microphone", F_CHECK_STATUS_ENUM.TEST_END, Map.of("retry_capability", false));
            for (int i = 0; i < 300 && vm.mResult().getValue().isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // The station tests keep their own result keys.
            assertEquals("fcheck_me", vm.getResultKey());
            assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
            assertEquals(DiagnoState.Completed.INSTANCE, vm.getCurrentStatus().getValue());
        } finally {
            server.stop();
        }
    }

    @Test
    public void fcheckSpeakerPlaysTheStationsClipAndTakesItsVerdict() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        // The same clip keys as speakerRun, so the clip played here can be compared with one
        // opened from the resources.
        DataSource.setFileDescriptorTransform((fd, offset) -> "clip@" + offset);
        // Unlike speakerRun, every set source is logged, repeats included, so the single-entry
        // assertion below also shows the clip was opened once.
        List<DataSource> played = new java.util.concurrent.CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
        VendorServer server = VendorServer.start(0);
        try {
            pointStationAt(server);
            BaseTestViewModel vm = viewModel("fcheck_speaker");
            row(MultimediaTestType.FCHECK_SPEAKER, vm);
            startAndResume(vm);
            // Moves the clock 300 ms so the start event can be sent.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            com.google.gson.JsonObject start = saved(server, 1).get(0);
            assertEquals("fcheck_speaker", start.get("event_key").getAsString());
            assertEquals(F_CHECK_STATUS_ENUM.TEST_START.getValue(), start.get("sub_event_key").getAsString());

            // the station asks for a clip the phone doesn't have: it plays nothing and asks again
            stationSays("fcheck_speaker", F_CHECK_STATUS_ENUM.PLAY, Map.of("file", "no_such_clip"));
            // Two more polls show the phone kept asking after the unknown clip; each round moves
            // the clock 500 ms.
            int polls = server.received("GET /jarvis/v1/event/{txnId}").size();
            for (int i = 0; i < 300 && server.received("GET /jarvis/v1/event/{txnId}").size() < polls + 2; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            // Nothing was opened for the unknown clip.
            assertTrue(played.isEmpty());

            stationSays("fcheck_speaker", F_CHECK_STATUS_ENUM.PLAY, Map.of("file", "speaker_prompt"));
            // The events so far are start, the two play requests, and then the phone's PLAYING.
            List<com.google.gson.JsonObject> events = saved(server, 4);
            // Moves the clock 500 ms per round until the fourth event arrives.
            for (int i = 0; i < 300 && events.size() < 4; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                events = saved(server, 4);
            }
            assertEquals(F_CHECK_STATUS_ENUM.PLAYING.getValue(), events.get(3).get("sub_event_key").getAsString());
            // The PLAYING event names the clip the phone played.
            assertEquals("speaker_prompt", events.get(3).getAsJsonObject("event_data").get("file").getAsString());
            AssetFileDescriptor clip = activity.getResources().openRawResourceFd(
                    activity.getResources().getIdentifier("speaker_prompt", "raw", activity.getPackageName()));
            // The raw resource with that name, keyed as the player's source was, is the only clip
            // played.
            assertEquals(List.of(DataSource.toDataSource(clip.getFileDescriptor(), clip.getStartOffset(), clip.getLength())), played);
            assertNull(vm.getResultCode().getValue());

            // The station passes the speaker and allows no retry.
            stationSays("fcheck_speaker", F_CHECK_STATUS_ENUM.TEST_END, Map.of("result", true, "retry_capability", false));
            for (int i = 0; i < 300 && vm.mResult().getValue().isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertEquals("fcheck_se", vm.getResultKey());
            assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
            assertEquals(DiagnoState.Completed.INSTANCE, vm.getCurrentStatus().getValue());
        } finally {
            server.stop();
        }
    }

    @Test
    public void fcheckEarSpeakerTakesTheStationsVerdict() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        VendorServer server = VendorServer.start(0);
        try {
            pointStationAt(server);
            BaseTestViewModel vm = viewModel("fcheck_ear_speaker");
            row(MultimediaTestType.FCHECK_EAR_SPEAKER, vm);
            startAndResume(vm);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            com.google.gson.JsonObject start = saved(server, 1).get(0);
            // The start's status sits inside event_data here.
            assertEquals(F_CHECK_STATUS_ENUM.TEST_START.getValue(), start.getAsJsonObject("event_data").get("status").getAsString());
            // The station's PASS with its ear speaker status decides the result.
            stationSays("fcheck_ear_speaker", F_CHECK_STATUS_ENUM.PASS, Map.of("earspeaker_status", "Pass"));
            for (int i = 0; i < 300 && vm.mResult().getValue().isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertEquals("fcheck_es", vm.getResultKey());
            // A pass is recorded under fcheck_es.
            assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());

            // a retest the station hears nothing of
            vm.resetTo(DiagnoState.None.INSTANCE);
            // After reset to None the view model starts again on the same transaction.
            startAndResume(vm);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // Waits for the retest's start, the third saved event after start and PASS.
            saved(server, 3);
            stationSays("fcheck_ear_speaker", F_CHECK_STATUS_ENUM.FAIL, Map.of("earspeaker_status", "Fail"));
            for (int i = 0; i < 300 && vm.mResult().getValue().isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // FAIL leaves a result that is not a pass.
            assertTrue(vm.getResultCode().getValue() != 1);
            assertEquals(DiagnoState.Failed.INSTANCE, vm.getCurrentStatus().getValue());
        } finally {
            server.stop();
        }
    }

    @Test
    public void fcheckTestsAskForTheStationsTransactionFirst() {
        // with no station transaction stored each test says so and waits
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        // The three station tests share the same missing-transaction check.
        MultimediaTestType[] types = {MultimediaTestType.FCHECK_SPEAKER, MultimediaTestType.FCHECK_EAR_SPEAKER, MultimediaTestType.FCHECK_MICROPHONE};
        for (MultimediaTestType type : types) {
            // Clearing toasts per type makes the assertion below see only this test's toast.
            org.robolectric.shadows.ShadowToast.reset();
            BaseTestViewModel vm = viewModel(type.getId());
            row(type, vm);
            startAndResume(vm);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // The type's id labels any failed assertion.
            assertEquals(type.getId(), "Txn id can't be null", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            // No result while the transaction is missing.
            assertNull(vm.getResultCode().getValue());
        }
    }

    /** Do Not Disturb is on: the system refuses to raise the music volume. */
    @Implements(AudioManager.class)
    public static class DndAudioManager extends ShadowAudioManager {
        @Implementation
        protected void setStreamVolume(int streamType, int index, int flags) {
            // Every call throws, however small the change, as the system does when Do Not Disturb
            // forbids it.
            throw new SecurityException("Not allowed to change Do Not Disturb state");
        }
    }

    /**
     * The method-level Config adds this shadow for this test only.
     */
    @Test
    @Config(shadows = DndAudioManager.class)
    public void boxEarSpeakerAsksToLiftDoNotDisturbWhenTheVolumeIsRefused() {
        // Logs which request the controller makes of its callback.
        List<String> asked = new ArrayList<>();
        ((BoxEarSpeakerViewModel) viewModel("box_ear_speaker")).initController(new PrinoLiaCallback() {
            // The other callbacks do nothing, so only the two requests are logged.
            public void dismissExternalAudioDialog() {}
            public void finishCallback() {}
            public void requestToDisableDND() { asked.add("dnd"); }
            public void requestToIncreaseVolume() { asked.add("volume"); }
            public void showAlertDialogForRemoveHeadphone() {}
        });
        // The refused volume leads to the request to lift Do Not Disturb, and not to a request to
        // raise the volume.
        assertEquals(List.of("dnd"), asked);
    }
}
