package in.dortavel.diagno.location;

import android.content.Context;

import androidx.annotation.Keep;

import app.location.switchmap.LocationTestSwitchMap;

import in.dortavel.diagno.core.hardware.HardwareInterface;
import in.dortavel.diagno.core.hardware.HardwareItem;
import in.dortavel.diagno.location.types.LocationTestType;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Used for fetching the hardware for each test
 * */
@Keep
public final class LocationHardware implements HardwareInterface {

	/**
	 * Variable to get the instance of the {@link LocationHardware} class
	 * */
	@NotNull
	public final static LocationHardware INSTANCE = new LocationHardware();

	/**
	 * Private so that INSTANCE stays the only instance.
	 */
	private LocationHardware() {
	}

	/**
	 * Used for fetching the hardware for each test
	 * @param context Context
	 * @param testType To decide which type of test is run currently
	 * */
	@Override
	@Nullable
	public HardwareItem getRequiredHardware(@NotNull Context context, @Nullable String testType) {
		LocationTestType viewType = LocationTestType.Companion.findViewTypeById(testType);
		// A null or unrecognised test type returns null before the switch is reached.
		if(viewType == null) {
			return null;
		}

		// Only a table value of 1 returns null. Any other recognised type throws
		// NoWhenBranchMatchedException instead of returning null.
		switch (LocationTestSwitchMap.$SwitchMap$in$dortavel$diagno$location$types$LocationTestType[viewType.ordinal()]) {
			case 1:
				return null;
		}
		throw new NoWhenBranchMatchedException();
	}
}
