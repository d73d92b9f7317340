/*
 * No-argument callback for the speaker presenter's dialog buttons, its action picked by variant:
 * resume the view model, call onRetry, hand a follow-up callback to onDialogDismiss, or show a
 * localized failure alert. It keeps no state beyond the presenter and the variant.
 */
package app.diagno.speaker;

import app.cec.screens.ParcelListHelper;

import kotlin.Unit;

import android.content.Context;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.localization.core.LocalizationUtility;

import kotlin.jvm.functions.Function0;
import in.dortavel.cec.app.R;

public final class SpeakerActionCallback implements Function0 {

    public final int variant;
    public final SpeakerTestPresenter presenter;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Variant 0, the first button of the dialog opened by SpeakerResultCallback variant 2,
            // resumes the test with SpeakerResultCallback variant 0 as the resume callback, which
            // in turn calls onDialogDismiss with variant 1.
            case 0:
                final SpeakerTestPresenter speakerTestPresenter = this.presenter;
                (speakerTestPresenter).viewModel.onResume(DiagnoState.Resumed.INSTANCE, new SpeakerResultCallback(speakerTestPresenter, 0));
                break;
            // Variants 1, 3 and 5 only call onRetry: 1 is the second button of that same dialog, 3
            // the cancel button of requestToDisableDND, 5 the button posted by showAlertMessage.
            case 1:
                (this.presenter).onRetry.invoke();
                break;
            // Variant 2, the confirm button of requestToDisableDND, passes SpeakerResultCallback
            // variant 3, which launches a received Intent with ActionDispatcher 20 as its result
            // handler.
            case 2:
                final SpeakerTestPresenter speakerTestPresenter2 = this.presenter;
                (speakerTestPresenter2).onDialogDismiss.invoke(new SpeakerResultCallback(speakerTestPresenter2, 3));
                break;
            case 3:
                final SpeakerTestPresenter speakerTestPresenter3 = this.presenter;

                (speakerTestPresenter3).onRetry.invoke();
                break;

            // Variant 4 and any unlisted variant show action_failed_message through
            // showAlertMessage, so the alert is subject to the 200 ms delay and the Skipped and
            // zero-time checks of postDelayedDialog.
            case 4:
                final SpeakerTestPresenter speakerTestPresenter5 = this.presenter;
                final LocalizationUtility localizationUtility = LocalizationUtility.INSTANCE;
                final Context appContext = (speakerTestPresenter5).appContext;
                final String localized = ParcelListHelper.getLocalizedString(R.string.action_failed_message, appContext, appContext, localizationUtility, "getString(...)");
                (speakerTestPresenter5).showAlertMessage(localized);
                break;
            case 5:
                final SpeakerTestPresenter speakerTestPresenter6 = this.presenter;
                (speakerTestPresenter6).onRetry.invoke();
                break;
            default:
                final SpeakerTestPresenter speakerTestPresenter4 = this.presenter;
                final LocalizationUtility localizationUtility3 = LocalizationUtility.INSTANCE;
                final Context context2 = (speakerTestPresenter4).appContext;
                final String localizedString3 = ParcelListHelper.getLocalizedString(R.string.action_failed_message, context2, context2, localizationUtility3, "getString(...)");
                (speakerTestPresenter4).showAlertMessage(localizedString3);
                break;
        }
        return Unit.INSTANCE;
    }

    public SpeakerActionCallback(final SpeakerTestPresenter presenter, final int variant) {
        this.variant = variant;
        this.presenter = presenter;
    }
}
