/*
 * Listener for countdown start, tick and finish events; each tick carries a long count.
 */
package in.dortavel.diagno.core.timer;

import androidx.annotation.Keep;

@Keep
public interface CshTimerCallback {

    void onTimerFinished();

    void onTimerStart();

    void onTimerTick(long time);


}
