/*
 * Handles taps on four numbered answer buttons, tvOne to tvFour, with which the user says how many
 * vibrations or flashes happened. onClick compares the chosen number with the count the view model
 * holds, styles the tapped button through setSelectedButton or setSelectedVibrationButton, and
 * posts pass or fail to the view model. The constructor overload picks the kind, and every view
 * model cast in the class must match it. After one answer all four buttons and the replay button
 * are disabled, so later taps reach no handler until the buttons are enabled again.
 */
package diagno.ui.tests;

import app.defect.adapter.ClickDispatcher;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import in.dortavel.diagno.cam.tests.torch.FlashlightViewModel;
import in.dortavel.diagno.cam.tests.torch.front.FrontFlashlightViewModel;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.device.tests.vibration.VibrationViewModel;

/**
 * Click handler for the count answer buttons of the vibration, flashlight and
 * front flashlight tests. {@code kind} selects which view model it serves.
 */
public final class TestButtonClickHandler implements View.OnClickListener {

    /**
     * Root view searched for tvOne to tvFour and cshReplayBtn; the select methods disable those
     * views here, not in the scope view passed to updateButtonState.
     */
    public final View view;

    // Vibration, flashlight or front flashlight view model, depending on kind.
    public final BaseTestViewModel viewModel;
    /**
     * Fixed by the constructor; it decides which cast onClick and updateButtonState apply to
     * viewModel.
     */
    public final int kind;

    /**
     * The view model must be non-null, while view is stored without a check and is first used when
     * bindButtons or a select method runs.
     */
    public TestButtonClickHandler(View view, FlashlightViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.view = view;
        this.viewModel = viewModel;
        this.kind = KIND_FLASHLIGHT;
    }

    public TestButtonClickHandler(View view, FrontFlashlightViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.view = view;
        this.viewModel = viewModel;
        this.kind = KIND_FRONT;
    }

    public TestButtonClickHandler(View view, VibrationViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.view = view;
        this.viewModel = viewModel;
        this.kind = KIND_VIBRATION;
    }

    /**
     * KIND_FLASHLIGHT is never tested by name; the switches reach it through their default
     * branches.
     */
    private static final int KIND_VIBRATION = 0;
    private static final int KIND_FRONT = 1;
    private static final int KIND_FLASHLIGHT = 2;

    // Wires the answer buttons of the vibration test.
    public void bindButtons() {
        // Only valid for the vibration kind: the cast below throws ClassCastException for a
        // flashlight handler. Each answer button routes back to this handler's onClick, and with a
        // max count of 1 the first two answers are enabled while the others keep their current
        // state.
        View v = this.view;
        v.findViewById(R.id.cshReplayBtn).setEnabled(true);
        v.findViewById(R.id.cshReplayBtn).setOnClickListener(
                new ClickDispatcher(15, this));
        ((TextView) v.findViewById(R.id.tvOne)).setOnClickListener(this);
        ((TextView) v.findViewById(R.id.tvTwo)).setOnClickListener(this);
        ((TextView) v.findViewById(R.id.tvThree)).setOnClickListener(this);
        ((TextView) v.findViewById(R.id.tvFour)).setOnClickListener(this);
        if (((VibrationViewModel) viewModel).getMaxCount() == 1) {
            v.findViewById(R.id.tvOne).setEnabled(true);
            v.findViewById(R.id.tvTwo).setEnabled(true);
        }
    }

    /**
     * selectIndex is a view id looked up in scope, not a position. The button is always enabled,
     * and gets the active background only when the view model's max count is other than 1. The
     * vibration kind must use updateVibrationButtonState, because the default branch here casts to
     * FlashlightViewModel.
     */
    public void updateButtonState(int selectIndex, View scope) {
        TextView button;
        switch (kind) {
            case KIND_FRONT: {
                button = (TextView) scope.findViewById(selectIndex);
                if (((FrontFlashlightViewModel) viewModel).getMaxCount() != 1) {
                    button.setBackgroundResource(R.drawable.selector_buttons_active);
                }
                button.setEnabled(true);
                return;
            }
            default: {
                button = (TextView) scope.findViewById(selectIndex);
                if (((FlashlightViewModel) viewModel).getMaxCount() != 1) {
                    button.setBackgroundResource(R.drawable.selector_buttons_active);
                }
                button.setEnabled(true);
                return;
            }
        }
    }

    /**
     * A true selectionState gives the purple background and false gives the faded one. All four
     * answers and the replay button are then disabled, so only the first answer counts.
     */
    public void setSelectedButton(TextView button, boolean selectionState) {
        // Both kinds style and lock the buttons the same way.
        switch (this.kind) {
            case KIND_FRONT: {
                button.setBackgroundResource(selectionState
                        ? R.drawable.selector_purple_background_with_corner
                        : R.drawable.selector_faded_button_background);
                View v = this.view;
                ((TextView) v.findViewById(R.id.tvOne)).setEnabled(false);
                ((TextView) v.findViewById(R.id.tvTwo)).setEnabled(false);
                ((TextView) v.findViewById(R.id.tvThree)).setEnabled(false);
                ((TextView) v.findViewById(R.id.tvFour)).setEnabled(false);
                v.findViewById(R.id.cshReplayBtn).setEnabled(false);
                return;
            }
            default: {
                button.setBackgroundResource(selectionState
                        ? R.drawable.selector_purple_background_with_corner
                        : R.drawable.selector_faded_button_background);
                View v = this.view;
                ((TextView) v.findViewById(R.id.tvOne)).setEnabled(false);
                ((TextView) v.findViewById(R.id.tvTwo)).setEnabled(false);
                ((TextView) v.findViewById(R.id.tvThree)).setEnabled(false);
                ((TextView) v.findViewById(R.id.tvFour)).setEnabled(false);
                v.findViewById(R.id.cshReplayBtn).setEnabled(false);
                return;
            }
        }
    }

    /**
     * Vibration counterpart of updateButtonState, with the same id lookup and max-count rule; it
     * casts to VibrationViewModel whatever the kind.
     */
    public void updateVibrationButtonState(int selectIndex, View scope) {
        TextView button = (TextView) scope.findViewById(selectIndex);
        if (((VibrationViewModel) viewModel).getMaxCount() != 1) {
            button.setBackgroundResource(R.drawable.selector_buttons_active);
        }
        button.setEnabled(true);
    }

    /**
     * Same styling and locking as setSelectedButton, without the kind switch; onClick's vibration
     * branch calls it.
     */
    public void setSelectedVibrationButton(TextView button, boolean selectionState) {
        button.setBackgroundResource(selectionState
                ? R.drawable.selector_purple_background_with_corner
                : R.drawable.selector_faded_button_background);
        View v = this.view;
        ((TextView) v.findViewById(R.id.tvOne)).setEnabled(false);
        ((TextView) v.findViewById(R.id.tvTwo)).setEnabled(false);
        ((TextView) v.findViewById(R.id.tvThree)).setEnabled(false);
        ((TextView) v.findViewById(R.id.tvFour)).setEnabled(false);
        v.findViewById(R.id.cshReplayBtn).setEnabled(false);
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        switch (kind) {
            case KIND_VIBRATION: {
                VibrationViewModel vm = (VibrationViewModel) viewModel;
                // Clicks are ignored only when the remaining time is exactly 0; a null value still
                // lets an answer through.
                Integer value = (Integer) vm.getRemainingTime().getValue();
                if (value == null || value.intValue() != 0) {
                    int maxCount = vm.getMaxCount();
                    boolean passed = true;
                    // With a max count of 1 the answer is taken at once; otherwise the vibration
                    // must be marked completed first, and earlier taps are dropped without posting
                    // anything.
                    if (maxCount == 1 || (Boolean) vm.isVibrationCompleted().getValue()) {
                        long[] patters = vm.getPatters();
                        int id = view.getId();
                        // A null or empty pattern can't be counted, so the tap posts failure and
                        // leaves the button unstyled.
                        if (patters != null && patters.length != 0) {
                            // Each vibration is an off/on pair in the pattern.
                            if (id == R.id.tvOne) {
                                // Integer division gives the vibration count: a pattern of length
                                // 6 holds 3 pairs, so only tvThree passes, and an odd length such
                                // as 5 counts as 2.
                                if (patters.length / 2 != 1) {
                                    passed = false;
                                }
                                setSelectedVibrationButton((TextView) view, passed);
                                vm.postResult(passed);
                            } else if (id == R.id.tvTwo) {
                                if (patters.length / 2 != 2) {
                                    passed = false;
                                }
                                setSelectedVibrationButton((TextView) view, passed);
                                vm.postResult(passed);
                            } else if (id == R.id.tvThree) {
                                if (patters.length / 2 != 3) {
                                    passed = false;
                                }
                                setSelectedVibrationButton((TextView) view, passed);
                                vm.postResult(passed);
                            } else if (id == R.id.tvFour) {
                                if (patters.length / 2 != 4) {
                                    passed = false;
                                }
                                setSelectedVibrationButton((TextView) view, passed);
                                vm.postResult(passed);
                            }
                        } else {
                            vm.postResult(false);
                        }
                    }
                }
                return;
            }
            case KIND_FRONT: {
                // The front view model is read through its FlashlightViewModel supertype, and
                // unlike the default branch no completion check guards the answer.
                FlashlightViewModel vm = (FrontFlashlightViewModel) viewModel;
                int id = view.getId();
                boolean passed;
                if (id == R.id.tvOne) {
                    // getFlashCount is compared with the button's number, so 3 flashes pass only
                    // tvThree; a tap on any other view id posts nothing.
                    passed = vm.getFlashCount() == 1;
                    setSelectedButton((TextView) view, passed);
                    vm.postResult(passed);
                } else if (id == R.id.tvTwo) {
                    passed = vm.getFlashCount() == 2;
                    setSelectedButton((TextView) view, passed);
                    vm.postResult(passed);
                } else if (id == R.id.tvThree) {
                    passed = vm.getFlashCount() == 3;
                    setSelectedButton((TextView) view, passed);
                    vm.postResult(passed);
                } else if (id == R.id.tvFour) {
                    passed = vm.getFlashCount() == 4;
                    setSelectedButton((TextView) view, passed);
                    vm.postResult(passed);
                }
                return;
            }
            default: {
                FlashlightViewModel vm = (FlashlightViewModel) viewModel;
                // Taps before flashing completes are dropped, with no styling and no result.
                if (vm.isFlashingCompleted()) {
                    boolean passed;
                    int id = view.getId();
                    if (id == R.id.tvOne) {
                        passed = vm.getFlashCount() == 1;
                        setSelectedButton((TextView) view, passed);
                        vm.postResult(passed);
                    } else if (id == R.id.tvTwo) {
                        passed = vm.getFlashCount() == 2;
                        setSelectedButton((TextView) view, passed);
                        vm.postResult(passed);
                    } else if (id == R.id.tvThree) {
                        passed = vm.getFlashCount() == 3;
                        setSelectedButton((TextView) view, passed);
                        vm.postResult(passed);
                    } else if (id == R.id.tvFour) {
                        passed = vm.getFlashCount() == 4;
                        setSelectedButton((TextView) view, passed);
                        vm.postResult(passed);
                    }
                }
                return;
            }
        }
    }
}
