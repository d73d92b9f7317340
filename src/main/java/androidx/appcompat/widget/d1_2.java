package androidx.appcompat.widget;

import android.view.MenuItem;

import java.util.ArrayDeque;

import app.pdd.status.ActivityRunnable;
import in.dortavel.capture.PrimaryActivity;
import in.dortavel.pdd.common.error.OnCaptureResult;
import in.dortavel.pdd.common.net.response.PDDConfig;
import in.solralio.api.kotlin.exception.APIException;

/**
 * One class for several small jobs; kind decides which, and target holds what that job works on:
 * 14 is the pool of disk cache write locks (target is its ArrayDeque); 25 hears the PDD config that
 * PrimaryActivity asked for (target is the activity); a toolbar's menu listener keeps its Toolbar in target.
 */
public final class d1_2 implements OnCaptureResult<PDDConfig>, ActionMenuView.OnMenuItemClickListener {

    public final int kind;
    public Object target;

    public d1_2(int kind) {
        this.kind = kind;
        if (kind == 14) {
            this.target = new ArrayDeque();
        }
    }

    public d1_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The config is already posted to the view model's LiveData; the restart runnable is posted
     * after it on the main thread, so it reads the new config, as on the retry path.
     */
    @Override
    public void onResultAvailable(PDDConfig result) {
        PrimaryActivity activity = (PrimaryActivity) this.target;
        activity.mainHandler.post(new ActivityRunnable(activity, 2));
    }

    /** A failed request reaches the activity through the view model's error LiveData. */
    @Override
    public void onError(APIException exception) {
    }

    /** Menu items are handled by the Toolbar's own listeners; this one handles none. */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    /** The menu mode listener an ActionMenuView was given (its field is package-private). */
    public static androidx.appcompat.view.menu.MenuBuilder.Callback menuBuilderCallback(ActionMenuView view) {
        return view.mMenuBuilderCallback;
    }

    /** The item click listener an ActionMenuView was given (its field is package-private). */
    public static ActionMenuView.OnMenuItemClickListener menuItemClickListener(ActionMenuView view) {
        return view.mOnMenuItemClickListener;
    }

    /** Offers the item to the toolbar's menu providers first, as the toolbar's own menu view listener does. */
    public static boolean menuHostItemSelected(Toolbar toolbar, MenuItem item) {
        return toolbar.mMenuHostHelper.onMenuItemSelected(item);
    }

    /** The item click listener set on a Toolbar (its field is package-private). */
    public static Toolbar.OnMenuItemClickListener toolbarItemClickListener(Toolbar toolbar) {
        return toolbar.mOnMenuItemClickListener;
    }
}
