package callbacks;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import in.dortavel.pdd.common.BaseFragment;

import java.util.List;

/**
 * Back press of a PDD screen: the fragment on top handles it first (for example by asking to
 * confirm); when it doesn't, the activity finishes.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final FragmentActivity activity;
    public final int kind;

    public BackPressCallback(FragmentActivity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        List<Fragment> fragments = this.activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof BaseFragment && fragment.isVisible()) {
                if (((BaseFragment) fragment).handleBackPress()) {
                    return;
                }
                break;
            }
        }
        this.activity.finish();
    }
}
