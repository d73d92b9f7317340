/*
 * Click listener whose action is chosen by the int kind given at construction, always applied to
 * the same mode selection fragment. Kind 0 restyles the tapped text, kind 1 starts a coroutine in
 * the fragment's lifecycle scope, kind 2 hides the binding root, kind 3 selects the first radio
 * button, and any other kind selects the second. The fragment's primaryIndex and secondaryIndex
 * counters live on the fragment and persist across clicks, so each tap continues the cycle where
 * the last one stopped.
 */
package app.capture3;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

import app.diagno.actions.DiagnoTaskContinuation;

import pdde.ConstraintLayoutBinding;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final ModeSelectionFragment fragment;

	public ClickHandler(ModeSelectionFragment fragment, int i) {
		this.kind = i;
		this.fragment = fragment;
	}

	@Override
    public final void onClick(View v) {
		int kind = this.kind;
		ModeSelectionFragment fragment = this.fragment;

		switch (kind) {
			case 0: {
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// Each tap cycles the text color and the text alignment
				if (v instanceof TextView) {
					TextView view = (TextView) v;
					try {
						int[] colorArray = fragment.colorArray;
						// The color step runs only for a non-null, non-empty array, and any
						// exception it throws is swallowed so the alignment step below still runs.
						if (colorArray != null) {
							int emptyCheck = colorArray.length == 0 ? 1 : 0;
							if ((emptyCheck ^ 1) == 1) {
								// Post-increment walks the array in order: with three colors, taps
								// use indices 0, 1, 2, then wrap back to 0.
								view.setTextColor(colorArray[fragment.primaryIndex++ % colorArray.length]);
							}
						}
					} catch (Exception ignored) {
					}

					// Alignment repeats every three taps: remainder 0 aligns to start, 1 to end
					// and 2 to center, each paired with the matching gravity so single-line and
					// multi-line text agree.
					int flowIndex = fragment.secondaryIndex++ % 3;
					if (flowIndex != 0) {
						if (flowIndex != 1) {
							if (flowIndex == 2) {
								view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
								view.setGravity(Gravity.CENTER);
							}
						} else {
							view.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
							view.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
						}
					} else {
						view.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
						view.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
					}
					v.invalidate();
				}
				break;
			}

			case 1: {
				// Launching in the fragment's lifecycle scope means the coroutine is cancelled
				// when that lifecycle is destroyed.
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DiagnoTaskContinuation(fragment, null, 27));
				break;
			}

			case 2: {
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				ConstraintLayoutBinding binding = fragment.binding;
				View view = null;
				if (binding != null) {
					view = binding.root;
				}

				if (view != null) {
					// A null binding leaves nothing to hide, so the click does nothing.
					view.setVisibility(View.GONE);
				}
				break;
			}

			case 3: {
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				ConstraintLayoutBinding binding = fragment.binding;
				CompoundButton radioButton = null;
				if (binding != null) {
					radioButton = binding.radioFirst;
				}

				// When the binding is null, a null button is handed to selectRadioButton.
				fragment.selectRadioButton((RadioButton) radioButton);
				break;
			}

			default: {
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				ConstraintLayoutBinding binding = fragment.binding;
				CompoundButton radioButton = null;
				if (binding != null) {
					radioButton = binding.radioSecond;
				}

				fragment.selectRadioButton((RadioButton) radioButton);
				break;
			}
		}
    }
}
