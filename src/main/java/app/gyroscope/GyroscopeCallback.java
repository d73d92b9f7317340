package app.gyroscope;

import in.dortavel.diagno.sensors.tests.gyroscope.GyroscopeViewModel;

import kotlin.jvm.functions.Function0;

public final class GyroscopeCallback implements Function0 {
	public final int kind;
	public final GyroscopeViewModel viewModel;

	public GyroscopeCallback(GyroscopeViewModel viewModel, int i) {
		this.kind = i;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke() {
		// Kind 0 gives the controller the displacement threshold; any other kind, not just 1, is the
		// start step (the sensor is initialised, then listens).
		switch (kind) {
			case 0:
				return GyroscopeViewModel.forwardDisplacement(viewModel);
			default:
				return GyroscopeViewModel.forwardStart(viewModel);
		}
	}
}
