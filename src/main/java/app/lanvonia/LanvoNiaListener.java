/*
 * Callbacks that report success or failure, each handed the LanvoNiaViewModel involved.
 */
package app.lanvonia;

import in.dortavel.diagno.capture.tests.lanvonia.LanvoNiaViewModel;

public interface LanvoNiaListener {

    void onComplete(LanvoNiaViewModel viewModel);

    void onError(LanvoNiaViewModel viewModel);
}
