/*
 * Accessor beside play-services-clearcut (served): the library keeps zze's field-by-field
 * constructor package-private, and the app's merged creator (parcel.creators.TypedParcelCreator,
 * kind 22) builds a zze from the fields it has read from a parcel.
 */
package com.google.android.gms.clearcut;

import com.google.android.gms.internal.clearcut.zzr;
import com.google.android.gms.phenotype.ExperimentTokens;

public final class ClearcutParcels {
    private ClearcutParcels() {
    }

    public static zze newLogEvent(zzr context, byte[] bytes, int[] testCodes, String[] mendelPackages,
            int[] experimentIds, byte[][] experimentTokens, boolean addPhenotypeExperimentTokens,
            ExperimentTokens[] experimentTokensParcelables) {
        return new zze(context, bytes, testCodes, mendelPackages, experimentIds, experimentTokens,
                addPhenotypeExperimentTokens, experimentTokensParcelables);
    }
}
