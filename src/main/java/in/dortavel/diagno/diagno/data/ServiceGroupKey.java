/*
 * Holds the string keys that name service groups as public constants. The constructor is private,
 * so INSTANCE is the only object of this class that exists, and callers either read the constants
 * directly or share that one instance.
 */
package in.dortavel.diagno.diagno.data;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public final class ServiceGroupKey {
    @NotNull
    public static final String JARVIS = "jarvis";
    @NotNull
    public static final String CDP = "cdp";
    @NotNull
    public static final String OFP = "ofp";
    @NotNull
    public static final String AMAZON = "amazon-exchange-integration";
    @NotNull
    public static final String ANALYTICS = "analytics";
    @NotNull
    public static final String PART_PERFORMANCE = "part-performance";
    @NotNull
    public static final String CORE_UTILS = "core-utils";

    @NotNull
    public static final ServiceGroupKey INSTANCE = new ServiceGroupKey();


    private ServiceGroupKey() { }
}
