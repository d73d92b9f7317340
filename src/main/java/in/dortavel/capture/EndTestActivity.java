/*
 * Shows EndTestFragment in a fragment holder and keeps the transaction id and a pending-finish
 * flag in a lazily created ErrorViewModel. The id comes from the launching intent in onCreate, and
 * any result intent later overwrites it. Back presses go through a BackPressCallback registered
 * with the dispatcher for this activity's lifecycle.
 */
package in.dortavel.capture;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Keep;

import callbacks.BackPressCallback;

import in.dortavel.capture.fragment.EndTestFragment;
import in.dortavel.pdd.common.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import lambdas.MergedLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import error.viewmodel.ErrorViewModel;

@Keep
public final class EndTestActivity extends BaseActivity {

    @NotNull
    public static final String KEY_INITIATED = "INITIATED";
    @NotNull
    public static final String KEY_CAPTURED_COMPLETE = "CAPTURED_COMPLETE";
    @NotNull
    public static final String KEY_BACK_PRESS = "KEY_BACK_PRESS";
    @Keep
    @NotNull
    public static final String KEY_PDD_TRANSACTION_ID = "pdd_transaction_id";
    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    private final Lazy viewModelDelegate = LazyKt.lazy(new MergedLambda(18, this));

    private final ErrorViewModel getViewModel() {
        return (ErrorViewModel) viewModelDelegate.getValue();
    }

    @Override
    @Deprecated
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A result with no data sets the flag to false and the id to null, replacing any id taken
        // from the launching intent.
        getViewModel().finishPending = data != null ? data.getBooleanExtra(KEY_BACK_PRESS, false) : false;
        getViewModel().transactionId = data != null ? data.getStringExtra(KEY_PDD_TRANSACTION_ID) : null;
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_holder);
        setTitle(getString(R.string.end_test));
        String ptr = getIntent().getStringExtra(KEY_PDD_TRANSACTION_ID);
        // When the extra is missing, the view model keeps whatever id it already has.
        if (ptr != null) {
            getViewModel().transactionId = ptr;
        }
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 1));
        replaceFragment(new EndTestFragment(), false);
    }

    @Keep
    public static final class Companion {
        private Companion() {
        }
    }
}
