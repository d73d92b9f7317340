/*
 * Routes an activity-start request to a fragment that can launch it and deliver the result back
 * through onResultFromActivity. It prefers a visible fragment tagged as the diagno fragment, then
 * a visible one tagged as the manual fragment. Failing both, it walks the manager's fragments from
 * the end looking for a BaseFragment. The chosen BaseFragment's own launchIntent takes the intent
 * and callback. If no BaseFragment is found, the request is dropped and the callback is never
 * called.
 */
package in.dortavel.diagno.ui.base.controller;

import kotlin.jvm.functions.Function2;

import android.content.Intent;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import in.dortavel.diagno.ui.base.fragments.BaseFragment;

import java.util.List;
import java.util.ListIterator;

import org.jetbrains.annotations.NotNull;

@Keep
public final class IntentResolver {
    @NotNull
    public static final IntentResolver INSTANCE = new IntentResolver();

    private IntentResolver() {
    }

    @Keep
    public final void launchIntent(@NotNull FragmentActivity activity, @NotNull Intent intent, @NotNull Function2 onResultFromActivity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(FragTag.DIAGNO_FRAGMENT_TAG);
        // A tagged fragment that exists but is not visible counts as missing, so the next
        // candidate is tried.
        if (fragment == null || !fragment.isVisible()) {
            fragment = activity.getSupportFragmentManager().findFragmentByTag(FragTag.MANUAL_FRAGMENT_TAG);
        }
        if (fragment == null || !fragment.isVisible()) {
            List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();

            // Fall back to the top-most BaseFragment in the manager
            fragment = null;
            // Starting at size and walking backward checks the most recently listed fragment
            // first. If none is a BaseFragment, the loop ends holding the list's first fragment,
            // which the check below rejects. An empty list leaves fragment null.
            ListIterator<Fragment> listIterator = fragments.listIterator(fragments.size());
            while (listIterator.hasPrevious()) {
                fragment = listIterator.previous();
                if (fragment instanceof BaseFragment) {
                    break;
                }
            }
        }

        // This also rejects a visible tagged fragment that is not a BaseFragment, in which case
        // nothing is launched.
        if (fragment != null && fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).launchIntent(intent, onResultFromActivity);
        }
    }
}
