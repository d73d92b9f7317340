/*
 * Lets the user pick a test flow at the end of a capture. It reads a RequiredConfig from its
 * arguments and parses the flow list with Gson. It then starts the only flow at once or lists
 * several flows for choice. Starting a flow stores its mode in preferences, checks connectivity
 * and marks the view model as loading. It then asks the host activity for the matching
 * configuration when that activity implements ModeSelectionListener. Loading and error states are
 * observed through EndTestObserver instances.
 */
package app.pdd2;

import app.collector.CompatHelper;

import app.cec.screens.CecImeiDialogUi;

import app.defect.adapter.MultiTypeAdapter;

import in.dortavel.capture.camera.CaptureViewModel;
import in.dortavel.capture.listener.ModeSelectionListener;
import in.dortavel.capture.remote.Flow;
import in.dortavel.capture.remote.Flows;
import in.dortavel.capture.remote.RequiredConfig;
import in.dortavel.pdd.common.CaptureBaseFragment;
import in.dortavel.pdd.common.PreferenceUtils;
import in.dortavel.pdd.common.sealed.TestFlowState;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import n0.LambdaInitializer;

import ui.FlowSelectionBinding;

import app.pdd.ui.ObserverDelegate;

import com.google.gson.Gson;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import in.dortavel.cec.app.R;

public final class PddEndTestFragment extends CaptureBaseFragment {
    public RequiredConfig requiredConfig;
    /**
     * The view model is created through LambdaInitializer on first access and reused by every
     * later access in this fragment.
     */
    public final Lazy viewModel$delegate = CecImeiDialogUi.newLazyInitializer(new LambdaInitializer(5, this));
    public FlowSelectionBinding binding;
    public ModeSelectionListener listener;

    @Override
    public final void onAttach(Context activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onAttach(activity);
        // The listener is set only when the host implements ModeSelectionListener, so for other
        // hosts startFlow skips the config request.
        if (activity instanceof ModeSelectionListener) {
            this.listener = (ModeSelectionListener) activity;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FlowSelectionBinding.inflate(getLayoutInflater(), container);
        View viewRoot = null;
        // Reading the view model here forces its lazy creation as soon as a binding exists.
        if (this.binding != null) {
            CaptureViewModel record = (CaptureViewModel) this.viewModel$delegate.getValue();
        }
        FlowSelectionBinding binding = this.binding;
        if (binding != null) {
            viewRoot = binding.getRoot();
        }
        // Null when no binding was inflated.
        return viewRoot;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment no longer calls into an activity it has left.
        this.listener = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        RequiredConfig requiredConfig;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // From API 33 the config is read through CompatHelper; older versions use the untyped
        // getParcelable with the key required_config_key.
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                requiredConfig = (RequiredConfig) CompatHelper.getRequiredConfig(arguments);
            } else {
                requiredConfig = null;
            }
        } else {
            Bundle arguments2 = getArguments();
            requiredConfig = arguments2 != null ? (RequiredConfig) arguments2.getParcelable("required_config_key") : null;
        }
        this.requiredConfig = requiredConfig;
        ((CaptureViewModel) this.viewModel$delegate.getValue()).setRequiredConfig(this.requiredConfig);
        parse:
        {
            RequiredConfig requiredConfig2 = this.requiredConfig;
            Flows flows;
            try {
                // A null config passes null to Gson, which yields a null Flows and leads to the
                // no-flows branch.
                flows = (Flows) new Gson().fromJson(requiredConfig2 != null ? requiredConfig2.getFlowType() : null, Flows.class);
            } catch (Exception e2) {
                // On a parse error a toast shows the exception message and no flow starts, but the
                // observers below are still registered.
                Toast.makeText(requireActivity(), "Flows: parse error: " + e2.getMessage(), 0).show();
                break parse;
            }
            // A missing or empty flow list shows a toast and goes back, and the observers are
            // still registered afterwards.
            if (flows == null || flows.getJl() == null || flows.getJl().isEmpty()) {
                Toast.makeText(requireActivity(), R.string.no_flows_message, 0).show();
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break parse;
            }
            // A single flow starts without showing the list. A mode equal to the AutomateFlow mode
            // picks AutomateFlow, and any other mode, matching or not, starts WithoutSocketFlow.
            if (flows.getJl().size() == 1) {
                TestFlowState.WithoutSocketFlow withoutSocketFlow = TestFlowState.WithoutSocketFlow.INSTANCE;
                TestFlowState state = withoutSocketFlow;
                String md = ((Flow) flows.getJl().get(0)).getMd();
                if (!Intrinsics.areEqual(md, withoutSocketFlow.getMode())) {
                    TestFlowState.AutomateFlow automateFlow = TestFlowState.AutomateFlow.INSTANCE;
                    if (Intrinsics.areEqual(md, automateFlow.getMode())) {
                        state = automateFlow;
                    }
                }
                startFlow(state);
            } else {
                FlowSelectionBinding binding = this.binding;
                RecyclerView rvFlows = binding != null ? binding.recyclerView : null;
                if (rvFlows != null) {
                    Context contextRequireActivity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(contextRequireActivity, "requireActivity(...)");
                    rvFlows.setLayoutManager(new LinearLayoutManager(contextRequireActivity));
                    // The adapter gets a copy of the flow list and an EndTestObserver of variant
                    // 2, which calls startFlow with the chosen state.
                    rvFlows.setAdapter(new MultiTypeAdapter(new ArrayList(flows.getJl()), new EndTestObserver(this, 2), 6));
                }
            }
        }
        ((CaptureViewModel) this.viewModel$delegate.getValue()).isLoading().observe(getViewLifecycleOwner(), new ObserverDelegate(new EndTestObserver(this, 0), 3));
        ((CaptureViewModel) this.viewModel$delegate.getValue()).getOnError().observe(getViewLifecycleOwner(), new ObserverDelegate(new EndTestObserver(this, 1), 3));
    }

    /**
     * The mode is committed synchronously before the connectivity check, so it stays saved even
     * when the start is refused for lack of internet.
     */
    public final void startFlow(TestFlowState testFlowState) {
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        PreferenceUtils preferenceUtils = new PreferenceUtils(contextRequireContext, "PREFERENCES_SDK");
        String mode = testFlowState.getMode();
        SharedPreferences.Editor editor = preferenceUtils.preferences.edit();
        editor.putString("KEY_PDD_MODE", mode);
        editor.commit();
        Context contextRequireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext(...)");
        if (!isInternetConnected(contextRequireContext2)) {
            Toast.makeText(requireContext(), getString(R.string.no_internet_toast), 0).show();
            return;
        }
        ((CaptureViewModel) this.viewModel$delegate.getValue()).getMIsLoading().postValue(Boolean.TRUE);
        ModeSelectionListener modeSelectionListener = this.listener;
        if (modeSelectionListener != null) {
            Context applicationContext = requireActivity().getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            // The request gets the application context rather than the fragment's, and null as its
            // third argument.
            modeSelectionListener.getPddConfig(applicationContext, testFlowState, null);
        }
    }
}
