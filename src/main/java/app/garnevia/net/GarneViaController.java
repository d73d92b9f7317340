package app.garnevia.net;

import android.content.Context;
import app.diagno.timer.TimerAction;
import in.dortavel.diagno.core.utils.recorder.FrequencyAnalyzer;
import in.dortavel.diagno.core.utils.recorder.FrequencyRecorder;
import kotlin.jvm.functions.Function2;

/**
 * The box mic test: records for ten seconds while the box plays its tone, summing the frequency heard in each
 * buffer. The timer then compares the average with the expected frequency and reports through resultHandler.
 */
public final class GarneViaController {
    /** Tone the box plays, in Hz. */
    public static final double EXPECTED_FREQUENCY = 1000.0;

    public final Context context;
    public final String resultKey;
    /** Called with the TestResultStatus and the DiagnoState. */
    public final Function2 resultHandler;
    public final FrequencyAnalyzer analyzer = new FrequencyAnalyzer();
    public final FrequencyRecorder recorder;
    public final double frequency = EXPECTED_FREQUENCY;
    /** Sum of the frequencies heard, one per buffer. */
    public double amplitude;
    /** Number of buffers summed into amplitude. */
    public int sampleIndex;
    public TimerAction timer;

    public GarneViaController(Context context, String resultKey, Function2 resultHandler) {
        this.context = context;
        this.resultKey = resultKey;
        this.resultHandler = resultHandler;
        this.recorder = new FrequencyRecorder(buffer -> {
            analyzer.setBytes(buffer);
            amplitude += analyzer.getFrequency();
            sampleIndex++;
        });
    }

    /** Starts a fresh ten-second recording; the timer ends it. */
    public void start() {
        amplitude = 0.0;
        sampleIndex = 0;
        recorder.start();
        TimerAction previous = timer;
        if (previous != null) {
            previous.cancel();
        }
        timer = new TimerAction(this);
        timer.start();
    }
}
