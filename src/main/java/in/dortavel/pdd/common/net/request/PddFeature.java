/*
 * Holds the feature name "retry" as a constant, and its private constructor means INSTANCE is the
 * only instance this class creates.
 */
package in.dortavel.pdd.common.net.request;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public final class PddFeature {
    @NotNull
    public static final String PDD_FEATURE_RETRY = "retry";

    @NotNull
    public static final PddFeature INSTANCE = new PddFeature();

    private PddFeature() {
    }
}
