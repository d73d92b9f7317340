package ringer;

import in.dortavel.diagno.device.tests.telnorex.TelnoRexViewModel;

/**
 * What the ringer-mode receiver reports to: the silent-button test's view model. skipNextChange
 * swallows the one broadcast that follows a change the app made itself.
 */
public class RingerStateHolder {
    public final TelnoRexViewModel viewModel;
    public boolean skipNextChange;

    public RingerStateHolder(TelnoRexViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
