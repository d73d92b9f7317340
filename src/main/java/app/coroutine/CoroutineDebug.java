/*
 * Runs a static initializer that builds a stack trace element named after a.a_2 under a
 * _COROUTINE. prefix, placed at the file and line of a freshly created exception. It also resolves
 * two canonical class names, each with a literal fallback. ZERO is the class's only field.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class CoroutineDebug {
    public static final int ZERO = 0;

    static {
        String simpleName = a.a_2.class.getSimpleName();
        // Index 0 of a new exception's trace is the frame of this static initializer itself, which
        // supplies its file name and line number.
        StackTraceElement stackElement = new Exception().getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", stackElement.getFileName(), stackElement.getLineNumber());

        Object canonicalName;
        try {
            canonicalName = BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable th) {
            // A failed lookup is wrapped by ResultKt.createFailure; when it holds a failure, the
            // literal name is used instead.
            canonicalName = kotlin.ResultKt.createFailure(th);
        }
        String baseContinuationName = (String) (canonicalName instanceof kotlin.Result.Failure
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : canonicalName);
        Object ownName;
        try {
            ownName = CoroutineDebug.class.getCanonicalName();
        } catch (Throwable th2) {
            ownName = kotlin.ResultKt.createFailure(th2);
        }
        // This class's own canonical name gets the same failure fallback, with a different literal
        // substituted.
        String recoveryName = (String) (ownName instanceof kotlin.Result.Failure
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : ownName);
    }
}
