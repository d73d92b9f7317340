package app.diagno.speaker;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import in.dortavel.diagno.core.utils.player.FrequencyPlayer;
import in.dortavel.diagno.core.utils.recorder.FrequencyRecorder;

import java.util.ArrayList;
import java.util.List;

/**
 * The speaker test screen's state: the recorder runs while a tone plays, the heard frequencies are
 * summed over sampleCount samples, and each tone of micData gets a pass or fail in results;
 * message 111 on handler moves on to the tone at currentIndex.
 */
public class SpeakerTestFragment extends Fragment {
    public FrequencyRecorder frequencyPlayer;
    public FrequencyPlayer audioRecorder;
    public List micData = new ArrayList();
    public final ArrayList results = new ArrayList();
    public Handler handler;
    public int currentIndex;
    public int sampleCount;
    public double frequencySum;
}
