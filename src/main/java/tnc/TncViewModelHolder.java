/*
 * Wraps a single TncViewModel reference, set once in the constructor.
 */
package tnc;

import in.dortavel.cdp.ui.composeScreens.tncScreen.TncViewModel;

public final class TncViewModelHolder {

    public final TncViewModel viewModel;

    public TncViewModelHolder(TncViewModel tncViewModel) {
        this.viewModel = tncViewModel;
    }
}
