/*
 * Defines the five integer environment codes as constants, from 0 (STAGE) to 4 (AUTOMATION), each
 * with a static getter that returns it unchanged. DiagnoIntegrationUrls stores one of these ints,
 * and getPROD supplies its default when no environment has been saved.
 */
package in.dortavel.diagno.core.utils;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public final class DiagnoIntEnv {

    /**
     * This is the only instance, because the constructor is private; the constants and getters are
     * all static.
     */
    @NotNull public static final DiagnoIntEnv INSTANCE = new DiagnoIntEnv();

    @Keep public static final int STAGE = 0;
    @Keep public static final int BETA = 1;
    @Keep public static final int PROD = 2;
    @Keep public static final int TTL = 3;
    @Keep public static final int AUTOMATION = 4;

    private DiagnoIntEnv() {
    }

    public static final int getAUTOMATION() {
        return AUTOMATION;
    }

    public static final int getBETA() {
        return BETA;
    }

    public static final int getPROD() {
        return PROD;
    }

    public static final int getSTAGE() {
        return STAGE;
    }

    public static final int getTTL() {
        return TTL;
    }

    public static /* synthetic */ void getAUTOMATION$annotations() {}

    public static /* synthetic */ void getBETA$annotations() {}

    public static /* synthetic */ void getPROD$annotations() {}

    public static /* synthetic */ void getSTAGE$annotations() {}

    public static /* synthetic */ void getTTL$annotations() {}
}
