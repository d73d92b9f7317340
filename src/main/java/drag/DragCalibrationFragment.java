package drag;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import in.dortavel.diagno.display.tests.multitouch.CalibrationTestListener;

/**
 * The drag calibration step: its timer's ticks post the time left, in tenths of a second, to
 * stateLiveData, and a timeout tells calibrationDoneListener that the drag failed.
 */
public final class DragCalibrationFragment extends Fragment {
    public final MutableLiveData<Integer> stateLiveData = new MutableLiveData<>();
    public CalibrationTestListener calibrationDoneListener;
}
