/*
 * Shows a waiting card for a PDD transaction and decides whether to wait at all. When the view is
 * created, it loads the SDK config from the AppSettings singleton and reads the transaction id
 * from the arguments. It then either reports acceptance to the host callback at once or starts a
 * CecPddCountdownTimer sized by the config. The timer is kept in a field so that onDetach can
 * cancel it and clear the callback, which stops it firing into a detached host.
 */
package app.tnc;

import kotlin.jvm.internal.Ref.IntRef;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import in.dortavel.cdp.common.api.response.CecLanvoNia;
import in.dortavel.cdp.common.api.response.LegoSdkConfigResponse;
import in.dortavel.diagno.ui.base.util.ResourceProvider;
import in.dortavel.cdp.databinding.CecPddStatusCheckBinding;

import callback.ContextListener;
import app.ui.compose.ResultCallbacks;
import graphics.ColorUtils;
import settings.AppSettings;
import settings.PreferenceUtils2;
import app.ui.lambdas2.CecPddCountdownTimer;
import kotlin.jvm.internal.Intrinsics;
import in.dortavel.cec.app.R;

public final class PddStatusCheckFragment extends Fragment {
    public CecPddStatusCheckBinding binding;
    public String pddTxnId;
    public CountDownTimer countDownTimer;
    public androidx.appcompat.app.AlertDialog dialog;
    public ResultCallbacks callback;
    public ResourceProvider mResourceProvider;
    public LegoSdkConfigResponse config;

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof ContextListener) {
            ContextListener listener = (ContextListener) context;
        }
        if (context instanceof ResultCallbacks) {
            // The callback is kept only when the host implements ResultCallbacks; otherwise
            // acceptance is never reported.
            this.callback = (ResultCallbacks) context;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        CecPddStatusCheckBinding viewBinding = CecPddStatusCheckBinding.inflate(inflater, group, false);
        this.binding = viewBinding;
        if (viewBinding != null) {
            // Tying the binding to the view lifecycle, not the fragment's, keeps LiveData
            // observers in the layout from outliving the view.
            viewBinding.setLifecycleOwner(getViewLifecycleOwner());
            CecPddStatusCheckBinding dataBinding = this.binding;
            if (dataBinding != null) {
                // Running pending bindings now means the root is returned with its bound values
                // already applied.
                dataBinding.executePendingBindings();
                CecPddStatusCheckBinding rootBinding = this.binding;
                if (rootBinding != null) {
                    View root = rootBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        Intrinsics.throwUninitializedProperty("binding");
        throw null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.callback = null;
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            // Cancelling before nulling stops further ticks once the fragment has no host.
            timer.cancel();
        }
        this.countDownTimer = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        int color = getResources().getColor(R.color.option_selected);
        // same color at a tenth of its alpha
        int backgroundColor = ColorUtils.setAlphaComponent(color, (int) (((color >> 24) & 0xFF) * 0.1d));
        CecPddStatusCheckBinding viewBinding = this.binding;
        if (viewBinding != null) {
            viewBinding.waitContainer.setCardBackgroundColor(backgroundColor);
            Context context = getContext();
            if (context != null) {
                // The singleton is created on first use from this context's preferences and reused
                // after that. If getContext() is null, config stays unset and the wait is skipped
                // below.
                if (AppSettings.instance == null) {
                    AppSettings.instance = new AppSettings(new PreferenceUtils2(context));
                }
                AppSettings settings = AppSettings.instance;
                Intrinsics.checkNotNull(settings);
                this.config = settings.getConfig();
                this.mResourceProvider = new ResourceProvider(context);
            }
            // requireArguments() throws if the fragment got no arguments. A missing key yields the
            // empty string, which also skips the wait.
            this.pddTxnId = requireArguments().getString("KEY_PDD_TXN", "");
            LegoSdkConfigResponse responseConfig = this.config;
            CecLanvoNia lanvoNiaConfig = responseConfig != null ? responseConfig.getLanvoNiaConfig() : null;
            String txnId = this.pddTxnId;
            if (txnId == null) {
                Intrinsics.throwUninitializedProperty("pddTxnId");
                throw null;
            }
            // without a transaction id or an allowed wait there is nothing to poll for
            if (txnId.length() == 0 || (lanvoNiaConfig != null ? !Intrinsics.areEqual(lanvoNiaConfig.getWaitAllowed(), Boolean.TRUE) : true)) {
                ResultCallbacks resultCallbacks = this.callback;
                if (resultCallbacks != null) {
                    // With no callback the method still returns without a timer, so nothing is
                    // reported.
                    resultCallbacks.onAccept();
                    return;
                }
                return;
            }
            Long waitMax = lanvoNiaConfig.getWaitMax();
            // A missing value defaults to a total wait of 20000 ms.
            long maxWaitMs = waitMax != null ? waitMax.longValue() : 20000L;
            Long waitInterval = lanvoNiaConfig.getWaitInterval();
            // The interval is cut to whole seconds by integer division: the default 5000 ms gives
            // 5, 2500 ms gives 2, and anything under 1000 ms gives 0.
            int intervalSeconds = (int) ((waitInterval != null ? waitInterval.longValue() : 5000L) / 1000);
            IntRef tickCounter = new IntRef();
            // A fresh IntRef starts at 0 and is handed to the timer. start() returns the timer
            // itself, so the field can be cancelled later.
            this.countDownTimer = new CecPddCountdownTimer(maxWaitMs, tickCounter, this, intervalSeconds).start();
            return;
        }
        Intrinsics.throwUninitializedProperty("binding");
        throw null;
    }
}
