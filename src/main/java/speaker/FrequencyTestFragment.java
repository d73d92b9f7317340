package speaker;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import in.dortavel.diagno.core.data.models.PrinoLiaData;
import in.dortavel.diagno.core.utils.player.FrequencyPlayer;
import in.dortavel.diagno.core.utils.recorder.FrequencyRecorder;

import java.util.ArrayList;
import java.util.List;

/**
 * The frequency test: each entry of testData is played by frequencyPlayer while frequencyAnalyzer
 * records; the heard frequencies add up in frequencySum over sampleCount samples, and when a tone
 * ends, whether its average lay within the entry's tolerance is stored in results at currentIndex
 * and handler gets message 111 for the next entry.
 */
public final class FrequencyTestFragment extends Fragment {
    public FrequencyRecorder frequencyAnalyzer;
    public final FrequencyPlayer frequencyPlayer = new FrequencyPlayer();
    public List<PrinoLiaData> testData = new ArrayList<>();
    public final ArrayList<Boolean> results = new ArrayList<>();
    public double frequencySum;
    public int sampleCount;
    public int currentIndex;
    public Handler handler;
}
