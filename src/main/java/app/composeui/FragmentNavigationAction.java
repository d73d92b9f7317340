/*
 * Supplies the two callbacks HomeFragment hands to the home screen, chosen by mode: mode 0 closes
 * the host activity and any other mode opens the system date settings.
 */
package app.composeui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentNavigationAction implements Function0 {

    /**
     * 0 selects finishing the activity; every other value selects the date settings screen.
     */
    public final int mode;
    public final HomeFragment fragment;

    public FragmentNavigationAction(HomeFragment homeFragment, int i) {
        this.mode = i;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Activity activity = this.fragment.getActivity();
                // getActivity is null once the fragment is detached, and then nothing is finished.
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            default:
                Fragment fragment = this.fragment;
                fragment.getClass();
                try {
                    // With no context, or no activity handling the settings action, the call does
                    // nothing instead of throwing.
                    Intent intent = new Intent("android.settings.DATE_SETTINGS");
                    Context context = fragment.getContext();
                    if (context != null) {
                        context.startActivity(intent);
                    }
                } catch (ActivityNotFoundException ignored) {
                    // No activity handles the date settings screen; nothing to open.
                }
                return Unit.INSTANCE;
        }
    }
}
