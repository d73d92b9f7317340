/*
 * Handles a tap on a dialer button. The int given to the constructor picks the action: answer,
 * reject, or end the call. Each action first writes the rejected flag to preferences, then acts on
 * the call through CallRegistry.currentCall or AsyncHandler, and then finishes the activity.
 */
package app.dialer;

import notify.AsyncHandler;
import notify.CallRegistry;

import android.content.SharedPreferences;
import android.telecom.Call;
import android.view.View;
import android.widget.ImageView;

import in.dortavel.diagno.sensors.ui.DialerActivity;
import in.dortavel.diagno.sensors.ui.databinding.ActivityDialerBinding;

// Handles the dialer's accept (0), reject (1) and other (default) buttons.
public final class DialerButtonClickListener implements View.OnClickListener {

    public final DialerActivity activity;
    public final SharedPreferences preferences;
    /**
     * Selects the branch in onClick: 0 answers, 1 rejects, any other value disconnects without
     * marking a rejection.
     */
    public final int extras;

    public DialerButtonClickListener(SharedPreferences preferences, DialerActivity activity, int input) {
        this.extras = input;

            this.preferences = preferences;
            this.activity = activity;
    }

    @Override
    public void onClick(View mView) {

        switch(extras) {

            case 0:
                int choice = DialerActivity.defaultCallState;
                // commit() writes the flag synchronously, so it is stored before the activity
                // finishes.
                preferences.edit().putBoolean(activity.callRejectedKey, false).commit();
                ActivityDialerBinding binding = activity.binding;
                // The binding and its views are null-checked; when absent, the view swap is
                // skipped but the call is still answered.
                if (binding != null) {
                    ImageView input = binding.endCall;
                    if (input != null) {
                        input.setVisibility(View.VISIBLE);
                    }
                }

                binding = activity.binding;
                if (binding != null) {
                    View view = binding.acceptCallView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }

                Call choiceValue = CallRegistry.currentCall;
                if (choiceValue != null) {
                    // 0 is the audio-only video state; if no call is registered, only the view
                    // changes and finish happen.
                    choiceValue.answer(0);
                }

                activity.finish();

                break;

            case 1:
                choice = DialerActivity.defaultCallState;
                // Only this branch records the call as rejected before disconnecting.
                preferences.edit().putBoolean(activity.callRejectedKey, true).commit();
                choiceValue = CallRegistry.currentCall;
                AsyncHandler.disconnectCall();
                activity.finish();

                break;

            default:
                choice = DialerActivity.defaultCallState;
                // Disconnects the same way as a rejection but stores false, so it is not counted
                // as one.
                preferences.edit().putBoolean(activity.callRejectedKey, false).commit();
                choiceValue = CallRegistry.currentCall;
                AsyncHandler.disconnectCall();
                activity.finish();

                break;

        }
    }
}
