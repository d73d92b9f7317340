package companions;

import in.dortavel.localization.network.APIConstant;

/**
 * The companion of APIConstant: reads its two private header values.
 */
public final class ApiConstantCompanion {
    public final String getKEY_X_AUTH() {
        return APIConstant.access$getKEY_X_AUTH$cp();
    }

    public final String getX_APP_VALUE() {
        return APIConstant.access$getX_APP_VALUE$cp();
    }
}
