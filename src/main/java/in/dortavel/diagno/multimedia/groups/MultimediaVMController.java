/*
 * Resolves a multimedia test id to a test view model. getTestViewModel looks up the test type and
 * converts its ordinal into a case number through MultimediaTestTypeSwitchMap. It then passes the
 * given ViewModelStoreOwner and the matching view-model class to HashHelper.getViewModel and casts
 * the result to BaseTestViewModel. Unlike the hardware and permission lookups, every listed case
 * asks for a view model; only a null lookup returns null outright, and an unlisted case number
 * throws.
 */
package in.dortavel.diagno.multimedia.groups;

import controllermap.MultimediaTestTypeSwitchMap;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModelStoreOwner;

import in.dortavel.diagno.core.controllers.AbstViewModelController;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.multimedia.tests.audiojack.AudioJackViewModel;
import in.dortavel.diagno.multimedia.tests.boxearspeaker.BoxEarSpeakerViewModel;
import in.dortavel.diagno.multimedia.tests.garnevia.GarneViaViewModel;
import in.dortavel.diagno.multimedia.tests.ixnelix.IxneLixViewModel;
import in.dortavel.diagno.multimedia.tests.earspeaker.EarSpeakerViewModel;
import in.dortavel.diagno.multimedia.tests.fcheckearspeaker.FCheckEarSpeakerViewModel;
import in.dortavel.diagno.multimedia.tests.brinemex.BrineMexViewModel;
import in.dortavel.diagno.multimedia.tests.fcheckspeaker.FCheckSpeakerViewModel;
import in.dortavel.diagno.multimedia.tests.headsetmic.HeadsetMicViewModel;
import in.dortavel.diagno.multimedia.tests.headsetspeaker.HeadsetSpeakerViewModel;
import in.dortavel.diagno.multimedia.tests.mic.MicViewModel;
import in.dortavel.diagno.multimedia.tests.mic.NoiseCancellationViewModel;
import in.dortavel.diagno.multimedia.tests.speaker.SpeakerViewModel;
import in.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaViewModel;
import in.dortavel.diagno.multimedia.tests.speakermicdata.PrinoLiaDataViewModel;
import in.dortavel.diagno.multimedia.types.MultimediaTestType;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import helpers.HashHelper;

@Keep
public final class MultimediaVMController extends AbstViewModelController {
    @Override
    @Nullable
    public BaseTestViewModel getTestViewModel(@NotNull ViewModelStoreOwner owner, @Nullable String itemId) {
        // A null lookup result maps to -1 and returns null, so callers must handle a missing view
        // model.
        MultimediaTestType findViewTypeById = MultimediaTestType.Companion.findViewTypeById(itemId);
        // Case numbers come from the MultimediaTestTypeSwitchMap table, not from enum ordinals, and need not
        // match MultimediaHardware or MultimediaPermissions. A new test type needs an entry in
        // that table and a case here.
        switch (findViewTypeById == null ? -1 : MultimediaTestTypeSwitchMap.$SwitchMap$in$dortavel$diagno$multimedia$types$MultimediaTestType[findViewTypeById.ordinal()]) {
            case -1:
                return null;
            case 1:
                // Each branch casts to BaseTestViewModel, so every class listed here must be one
                // for its cast to succeed.
                return (BaseTestViewModel) HashHelper.getViewModel(owner, SpeakerViewModel.class);
            case 2:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, EarSpeakerViewModel.class);
            case 3:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, HeadsetSpeakerViewModel.class);
            case 4:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, MicViewModel.class);
            case 5:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, NoiseCancellationViewModel.class);
            case 6:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, HeadsetMicViewModel.class);
            case 7:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, PrinoLiaViewModel.class);
            case 8:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, PrinoLiaDataViewModel.class);
            case 9:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, AudioJackViewModel.class);
            case 10:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, GarneViaViewModel.class);
            case 11:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, BoxEarSpeakerViewModel.class);
            case 12:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, IxneLixViewModel.class);
            case 13:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, FCheckSpeakerViewModel.class);
            case 14:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, FCheckEarSpeakerViewModel.class);
            case 15:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, BrineMexViewModel.class);
            // Any table value other than -1 and 1 to 15, including 0, throws here rather than
            // returning null.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
