package app.coroutine;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class CoroutineDebug {
    public static final int ZERO = 0;

    static {
        String simpleName = a.a_2.class.getSimpleName();
        // Frame 0 of a fresh exception is this static initializer, which gives its file and line.
        StackTraceElement stackElement = new Exception().getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", stackElement.getFileName(), stackElement.getLineNumber());

        Object canonicalName;
        try {
            canonicalName = BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable th) {
            // A failed lookup is wrapped by E.p_2.j; when Jf.k_2.a reports a value for it, the
            // literal name is used instead.
            canonicalName = E.p_2.j(th);
        }
        String baseContinuationName = (String) (Jf.k_2.a(canonicalName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : canonicalName);
        Object ownName;
        try {
            ownName = CoroutineDebug.class.getCanonicalName();
        } catch (Throwable th2) {
            ownName = E.p_2.j(th2);
        }
        String recoveryName = (String) (Jf.k_2.a(ownName) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : ownName);
    }
}
