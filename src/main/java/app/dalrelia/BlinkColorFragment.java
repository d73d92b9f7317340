/*
 * Turns the view model's render config JSON into a sorted list of colour steps in onCreate, then
 * from onStart runs a self-rescheduling loop. Each pass of blinkNextColor paints the blink view,
 * stores an offset-adjusted timestamp in colorTimeData, drops the step it used and posts a
 * ColorStepRunnable on mainHandler for the next pass. Once the list is used up, the timestamps are
 * written to preferences as JSON and the split session is submitted. colorConfigs is shared state
 * that the loop consumes, so the steps run one at a time on the main thread.
 */
package app.dalrelia;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.google.gson.Gson;

import in.dortavel.diagno.display.ui.databinding.CshFragmentBlinkDialogBinding;
import in.dortavel.diagno.display.ui.tests.dalrelia.Config;
import in.dortavel.diagno.display.ui.tests.dalrelia.PddLightConfig;

import app.diagno.actions.ItemComparator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BlinkColorFragment extends DalreLiaFragment {
    /**
     * Null when parsing failed or the config had no list. Null and empty both end the loop at
     * once.
     */
    public ArrayList<Config> colorConfigs;
    /**
     * Keys are the config's colour strings plus "defaultBlack". Values are the current millis plus
     * the view model offset, as decimal strings. A colour that repeats overwrites its earlier
     * time.
     */
    public final HashMap<String, String> colorTimeData = new HashMap<>();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            // Any exception while parsing is swallowed, which leaves colorConfigs null, so onStart
            // goes straight to saving and submitting.
            PddLightConfig pddLightConfig = new Gson().fromJson(getViewModel().getRenderConfigData(), PddLightConfig.class);
            List<Config> configs = null;
            if (pddLightConfig != null) {
                configs = pddLightConfig.getConfig();
            }
            // The sorted result is copied into an ArrayList so that blinkNextColor can remove
            // steps from it.
            this.colorConfigs = configs != null ? new ArrayList<>(CollectionsKt.sortedWith(configs, new ItemComparator(14))) : null;
        } catch (Exception unused) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        CshFragmentBlinkDialogBinding inflate = CshFragmentBlinkDialogBinding.inflate(layoutInflater, viewGroup, false);
        setBinding(inflate);
        View root = getBinding().getRoot();
        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // start=true only paints black and schedules the first real colour.
        blinkNextColor(true);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getPreference();
    }

    /**
     * Shows the next configured color. The first call shows black and waits until the capture
     * time; once no colors are left the recorded timestamps are saved.
     */
    public final void blinkNextColor(boolean start) {
        List<Config> list = this.colorConfigs;
        HashMap<String, String> hashMap = this.colorTimeData;
        if (list == null || list.isEmpty()) {
            // If the list was empty from the start, this saves only what has been recorded so far,
            // possibly an empty map.
            String json = new Gson().toJson(hashMap);
            SharedPreferences.Editor edit = getPreference().getPreferences().edit();
            edit.putString("color_time_data", json);
            edit.apply();
            submitSplitSession();
            return;
        }
        List<Config> list2 = this.colorConfigs;
        Config config = CollectionsKt.firstOrNull(list2);
        if (config == null) {
            submitSplitSession();
            return;
        }
        long timeDelayMs = config.getTimeDelayMs();
        Integer num = null;
        if (start) {
            long currentTimeMillis = System.currentTimeMillis();
            hashMap.put("defaultBlack", String.valueOf(getViewModel().getOffset() + currentTimeMillis));
            getBinding().blinkView.setBackgroundColor(ViewCompat.MEASURED_STATE_MASK);
            Handler handler = mainHandler;
            // The first step's config is not removed here, so the runnable shows that same colour
            // next. Example: capture time is now+5000, the first delay is 1000 and the offset is
            // 200, giving 5000 - 500 - 200 = 4300 ms before the first colour. A negative result
            // runs without waiting.
            long timeToCapture = (getViewModel().getTimeToCapture() - System.currentTimeMillis()) - (timeDelayMs / 2);
            long offset = getViewModel().getOffset();
            handler.postDelayed(new ColorStepRunnable(this, 0), timeToCapture - offset);
            return;
        }
        // Only steps whose side is "front" are shown. Any other side submits the session without
        // saving the timestamps.
        String color = "front".equals(config.getSide()) ? config.getColor() : null;
        if (color != null) {
            // An empty colour string leaves num null and reaches the submit below.
            if (color.length() != 0) {
                try {
                    // parseColor throws on strings it does not know, which ends the loop with a
                    // submit.
                    num = Integer.valueOf(Color.parseColor(color));
                } catch (Exception unused) {
                    submitSplitSession();
                    return;
                }
            }
            if (num != null) {
                long currentTimeMillis2 = System.currentTimeMillis();
                hashMap.put(color, String.valueOf(getViewModel().getOffset() + currentTimeMillis2));
                getBinding().blinkView.setBackgroundColor(num.intValue());
                // The step is removed after posting. The runnable only runs once this method has
                // returned on the main thread, so it sees the shortened list.
                mainHandler.postDelayed(new ColorStepRunnable(this, 1), timeDelayMs);
                List<Config> list3 = this.colorConfigs;
                if (list3 != null) {
                    list3.remove(config);
                    return;
                }
                return;
            }
            submitSplitSession();
            return;
        }
        submitSplitSession();
    }
}
