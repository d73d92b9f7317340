package holders;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * The in-app review prompt shown once the exchange code's QR is on screen: through Google Play's
 * review flow when the Play Store is installed, else (and when the flow can't be had) the app's
 * store page.
 */
public final class ViewModelHolder {
    private static final String PLAY_STORE_PACKAGE = "com.android.vending";

    public final Activity activity;

    public ViewModelHolder(Activity activity) {
        this.activity = activity;
    }

    /** Whether the Play Store, which runs the review flow, is installed. */
    public boolean canRequest() {
        try {
            activity.getPackageManager().getPackageInfo(PLAY_STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Asks Play for a review flow and launches it; a failed request opens the store page. */
    public void requestReview() {
        ReviewManager reviewManager = ReviewManagerFactory.create(activity);
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                reviewManager.launchReviewFlow(activity, reviewInfo);
            } else {
                Log.e("ReviewHelper", "In-app review failed, opening Play Store");
                openPlayStore();
            }
        });
    }

    /** Used when no review flow can be requested. */
    public void fallback() {
        openPlayStore();
    }

    /** The app's store page: the Play Store app when it can take the link, else the web store. */
    public void openPlayStore() {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
