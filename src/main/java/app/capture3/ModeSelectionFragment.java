/*
 * Shows a capture-mode screen with either a screen-data layout or a barcode layout, chosen by a
 * boolean fragment argument, then fills in mode choices from a JSON flow list held by the
 * CaptureViewModel. onAttach and onDetach keep the host as a ModeSelectionListener, and
 * onCreateView inflates the binding and forces the lazy view model to be created. onViewCreated
 * reads the arguments, switches view visibility, observes loading state, launches QrCodeTask for
 * any QR text, and wires click handlers. The qrJob coroutine is cancelled before it is replaced
 * and again in onDestroyView. selectRadioButton and updateRadioButtons keep the two radio buttons
 * in step with the decided mode.
 */
package app.capture3;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.content.Context;
import kotlinx.coroutines.BuildersKt;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import kotlinx.coroutines.Dispatchers;

import pdde.ConstraintLayoutBinding;

import com.google.gson.Gson;

import diagnostics.collectors.FunctionObserver;

import in.dortavel.capture.R;
import in.dortavel.capture.camera.CaptureViewModel;
import in.dortavel.capture.listener.ModeSelectionListener;
import in.dortavel.capture.remote.Flow;
import in.dortavel.capture.remote.Flows;
import in.dortavel.capture.remote.RequiredConfig;
import in.dortavel.pdd.common.BaseFragment;
import in.dortavel.pdd.common.ScreenData;
import in.dortavel.pdd.common.net.response.PDDConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

import json.GsonHolder;

import kotlin.Lazy;
import kotlin.LazyKt;

import n0.LambdaInitializer;
import n0.LoadingObserver;

import screendata.token.ScreenDataToken;

public class ModeSelectionFragment extends BaseFragment {

    /**
     * Loaded in onViewCreated from the circular_progress_colors integer array resource.
     */
    public int[] colorArray;
    public ModeSelectionListener modeListener;
    public int primaryIndex;
    public int secondaryIndex;
    public String qrText;
    public ConstraintLayoutBinding binding;
    /**
     * Built on first getValue by the SharedValueInitializer singleton.
     */
    public final Lazy sharedLazy = LazyKt.lazy(SharedValueInitializer.INSTANCE);
    /**
     * Lower bound that only grows: the barcode branch replaces it with the progress_corner
     * dimension when that is larger.
     */
    public float minHeight = 350.0F;
    /**
     * Built lazily by LambdaInitializer on first getValue, and every use casts the result to
     * CaptureViewModel.
     */
    public final Lazy viewModel = LazyKt.lazy(new LambdaInitializer(11, this));
    /**
     * Job runs in a standalone main-dispatcher scope that is not tied to the view lifecycle, so it
     * must be cancelled by hand.
     */
    private Job qrJob;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves the listener unset.
        if (context instanceof ModeSelectionListener) {
            modeListener = (ModeSelectionListener) context;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Dropping the reference keeps a detached fragment from holding on to its host activity.
        modeListener = null;
    }

    @Override
    public void onDestroyView() {
        // Cancelled before super because the job's scope would otherwise outlive the destroyed
        // view.
        if (qrJob != null) {
            qrJob.cancel(null);
            qrJob = null;
        }
        super.onDestroyView();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ConstraintLayoutBinding.inflate(inflater, container);
        // Touching the lazy value here creates the view model before onViewCreated reads its
        // state.
        if (binding != null) {
            // Creates the view model as soon as the view exists
            CaptureViewModel createdViewModel = (CaptureViewModel) viewModel.getValue();
        }
        // A null binding yields no view.
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle enableArguments = getArguments();
        // Missing arguments or a missing key both select the barcode branch.
        boolean screenDataEnable = enableArguments != null ? enableArguments.getBoolean("screen_data_enable", false) : false;

        Bundle qrArguments = getArguments();
        // Stays null when absent, and then no QR job is launched below.
        qrText = qrArguments != null ? qrArguments.getString("textForQr") : null;

        colorArray = requireActivity().getResources().getIntArray(R.array.circular_progress_colors);

        if (screenDataEnable) {
            WindowManager.LayoutParams attrs = requireActivity().getWindow().getAttributes();

            Bundle brightnessArguments = getArguments();
            // The 0.7 fallback applies when there are no arguments or the bundle lacks the key.
            attrs.screenBrightness = brightnessArguments != null ? brightnessArguments.getFloat("screen_brightness", 0.7F) : 0.7F;
            // Edits to the fetched params take effect only once they are passed back to the
            // window.
            requireActivity().getWindow().setAttributes(attrs);

            if (binding != null && binding.imageEnd != null) {
                binding.imageEnd.setVisibility(View.INVISIBLE);
            }
            if (binding != null && binding.bottomLayout != null) {
                binding.bottomLayout.setVisibility(View.INVISIBLE);
            }
            if (binding != null && binding.subtitleText != null) {
                binding.subtitleText.setVisibility(View.GONE);
            }
            if (binding != null && binding.optionView != null) {
                binding.optionView.setVisibility(View.GONE);
            }
            if (binding != null && binding.secondaryText != null) {
                binding.secondaryText.setVisibility(View.GONE);
            }
            if (binding != null && binding.titleText != null) {
                binding.titleText.setVisibility(View.GONE);
            }
            if (binding != null && binding.imageStart != null) {
                binding.imageStart.setVisibility(View.VISIBLE);
            }

            Bundle screenArguments = getArguments();
            String screenJson = screenArguments != null ? screenArguments.getString("screen_data") : null;
            Type type = new ScreenDataToken().getType();
            // Gson returns null for a null screen_data string rather than throwing.
            ScreenData screenData = (ScreenData) GsonHolder.gson.fromJson(screenJson, type);

            if (binding != null && binding.hintText != null) {
                binding.hintText.setText(getMResourceProvider().getString(R.string.label_qr_instruction));
            }
        } else {
            if (binding != null && binding.hintText != null) {
                binding.hintText.setText(getMResourceProvider().getString(R.string.label_barcode_instruction));
            }
            float dimension = requireActivity().getResources().getDimension(R.dimen.progress_corner);
            // Example: a dimension of 400 raises minHeight to 400, while 300 leaves it at 350.
            if (dimension > minHeight) {
                minHeight = dimension;
            }
            if (binding != null && binding.imageStart != null) {
                binding.imageStart.setVisibility(View.INVISIBLE);
            }
            if (binding != null && binding.imageEnd != null) {
                binding.imageEnd.setVisibility(View.VISIBLE);
            }
            if (binding != null && binding.bottomLayout != null) {
                binding.bottomLayout.setVisibility(View.VISIBLE);
            }
            if (binding != null && binding.optionView != null) {
                binding.optionView.setVisibility(View.VISIBLE);
            }
            if (binding != null && binding.secondaryText != null) {
                binding.secondaryText.setVisibility(View.GONE);
            }
            if (binding != null && binding.titleText != null) {
                binding.titleText.setVisibility(View.GONE);
            }
            if (binding != null && binding.titleText != null) {
                binding.titleText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            if (binding != null && binding.titleText != null) {
                binding.titleText.setOnClickListener(new ClickHandler(this, 0));
            }
            if (binding != null && binding.optionView != null) {
                binding.optionView.setOnClickListener(new ClickHandler(this, 1));
            }
        }
        ((CaptureViewModel) viewModel.getValue()).isLoading()
                .observe(getViewLifecycleOwner(), new FunctionObserver(new LoadingObserver(7, this), 3));

        String text = qrText;
        if (text != null) {
            // Cancels any earlier job so that only one QrCodeTask runs per fragment.
            if (qrJob != null) {
                qrJob.cancel(null);
            }
            // Starts at once on the main dispatcher, passing the branch flag and the QR text to
            // the task.
            qrJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QrCodeTask(screenDataEnable, this, text, null));
        }

        // The decided mode is the key under which flow data is stored.
        String localKey = ((CaptureViewModel) viewModel.getValue()).getFlowTypeDecided().getMode();
        PDDConfig pddConfig = (PDDConfig) ((CaptureViewModel) viewModel.getValue()).getMPddConfig().getValue();
        // The transaction id is recorded only when the config has loaded and carries one.
        if (pddConfig != null) {
            String pddTxnId = pddConfig.getPddTxnId();
            if (pddTxnId != null) {
                ((CaptureViewModel) viewModel.getValue())
                        .updateFlowData(requireContext(), localKey, "PDD_ID_TYPE_CURRENT", pddTxnId);
            }
        }

        RequiredConfig requiredConfig = ((CaptureViewModel) viewModel.getValue()).getRequiredConfig();
        String flowType = requiredConfig != null ? requiredConfig.getFlowType() : null;
        Flows flows;
        // Malformed JSON returns early, so the note text, radio labels and buttons stay as
        // inflated; a null flowType leaves flows null, which skips the block below.
        try {
            flows = new Gson().fromJson(flowType, Flows.class);
        } catch (Exception e) {
            return;
        }
        ArrayList<Flow> flowArray = flows != null ? flows.getJl() : null;
        if (flowArray != null && !flowArray.isEmpty()) {
            if (binding != null && binding.noteText != null) {
                Flow currentFlow = null;
                // A linear search takes the first flow whose md equals the decided mode; if none
                // matches, the note text is set to null.
                for (int i = 0; i < flowArray.size(); i++) {
                    Flow flow = flowArray.get(i);
                    if (Objects.equals(flow.getMd(), ((CaptureViewModel) viewModel.getValue()).getFlowTypeDecided().getMode())) {
                        currentFlow = flow;
                        break;
                    }
                }
                binding.noteText.setText(currentFlow != null ? currentFlow.getTi() : null);
            }
            // Mode switching is offered only when there is more than one flow and this is not a
            // retry. Example: a single flow, or any retry, leaves the button hidden and no
            // handlers attached.
            if (flowArray.size() != 1 && !((CaptureViewModel) viewModel.getValue()).isRetry()) {
                if (binding != null && binding.button != null) {
                    binding.button.setVisibility(View.VISIBLE);
                }
                // Only entries 0 and 1 get radio labels, so any further flows have no radio
                // button.
                if (flowArray.size() > 1) {
                    if (binding != null && binding.radioFirst != null) {
                        binding.radioFirst.setText(flowArray.get(0).getTi());
                    }
                    if (binding != null && binding.radioSecond != null) {
                        binding.radioSecond.setText(flowArray.get(1).getTi());
                    }
                    updateRadioButtons(flowArray);
                }
                if (binding != null && binding.primaryButton != null) {
                    binding.primaryButton.setOnClickListener(new ClickHandler(this, 2));
                }
                if (binding != null && binding.radioFirst != null) {
                    binding.radioFirst.setOnClickListener(new ClickHandler(this, 3));
                }
                if (binding != null && binding.radioSecond != null) {
                    binding.radioSecond.setOnClickListener(new ClickHandler(this, 4));
                }
                if (binding != null && binding.button != null) {
                    // Both mode listeners receive the whole flow list and are told apart by their
                    // last argument.
                    binding.button.setOnClickListener(new ModeClickListener(this, flowArray, 0));
                }
                if (binding != null && binding.secondaryButton != null) {
                    binding.secondaryButton.setOnClickListener(new ModeClickListener(this, flowArray, 1));
                }
            }
        }
    }

    /**
     * Checks radioFirst only when it is the given button, and checks radioSecond whenever the
     * given button is not radioFirst. Example: passing radioFirst gives first on and second off,
     * while passing radioSecond gives first off and second on.
     */
    public final void selectRadioButton(RadioButton radioButton) {
        ConstraintLayoutBinding firstBinding = binding;
        CompoundButton radioFirst = firstBinding != null ? firstBinding.radioFirst : null;
        if (radioFirst != null) {
            radioFirst.setChecked(Objects.equals(radioButton, firstBinding.radioFirst));
        }
        ConstraintLayoutBinding secondBinding = binding;
        CompoundButton radioSecond = secondBinding != null ? secondBinding.radioSecond : null;
        // Without a second radio button, only the first one's state is updated.
        if (radioSecond == null) {
            return;
        }
        radioSecond.setChecked(!Objects.equals(radioButton, secondBinding.radioFirst));
    }

    /**
     * Requires at least two entries, since index 1 is read unconditionally. Both buttons are
     * cleared first, then each entry whose md matches the decided mode checks its button, so no
     * match leaves both unchecked.
     */
    public final void updateRadioButtons(ArrayList<Flow> flowArray) {
        if (binding != null && binding.radioFirst != null) {
            binding.radioFirst.setChecked(false);
        }
        if (binding != null && binding.radioSecond != null) {
            binding.radioSecond.setChecked(false);
        }
        if (Objects.equals(flowArray.get(0).getMd(), ((CaptureViewModel) viewModel.getValue()).getFlowTypeDecided().getMode())) {
            if (binding != null && binding.radioFirst != null) {
                binding.radioFirst.setChecked(true);
            }
        }
        if (Objects.equals(flowArray.get(1).getMd(), ((CaptureViewModel) viewModel.getValue()).getFlowTypeDecided().getMode())) {
            if (binding != null && binding.radioSecond != null) {
                binding.radioSecond.setChecked(true);
            }
        }
    }
}
