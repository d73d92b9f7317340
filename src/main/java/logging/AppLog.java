/*
 * Forwards each static call to app.compat.AppLog with its arguments unchanged. Several names here
 * reach the same target call, so picking one over another changes nothing in what is logged.
 */
package logging;

import androidx.compose.runtime.k_2;

import in.dortavel.cdp.ui.composeScreens.selvaVikQues.SelvaVikQuesViewModel;
import in.dortavel.cdp.ui.main.CecSdkViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Short names under which camera and executor code logs, and the question screen's entry; all of
 * them hand on to app.compat.AppLog, which holds the tag truncation and level checks.
 */
public final class AppLog {
    /**
     * Only static members, so no instance is ever made.
     */
    private AppLog() {
    }

    /**
     * Same target call as debug below.
     */
    public static void log(String tag, String message) {
        app.compat.AppLog.logDebug(tag, message);
    }

    /**
     * Same target call as error below, with the throwable passed on.
     */
    public static void log(String tag, String message, Throwable throwable) {
        app.compat.AppLog.logErrorWithThrowable(tag, message, throwable);
    }

    public static void debug(String tag, String message) {
        app.compat.AppLog.logDebug(tag, message);
    }

    public static void warn(String tag, String message) {
        app.compat.AppLog.logWarning(tag, message);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        app.compat.AppLog.logWarningWithThrowable(tag, message, throwable);
    }

    public static void error(String tag, String message, Throwable throwable) {
        app.compat.AppLog.logErrorWithThrowable(tag, message, throwable);
    }

    /**
     * Goes to logError with no throwable, unlike error, which passes one on.
     */
    public static void report(String tag, String message) {
        app.compat.AppLog.logError(tag, message);
    }

    /**
     * The composer and changed flags reach the screen exactly as this method received them.
     */
    public static void SelvaVikQuesScreen(Function0 dismissFragment, SelvaVikQuesViewModel model, CecSdkViewModel cecSdkViewModel, k_2 composer, int changed) {
        app.compat.AppLog.SelvaVikQuesScreen(dismissFragment, model, cecSdkViewModel, composer, changed);
    }
}
