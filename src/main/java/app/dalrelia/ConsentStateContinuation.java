/*
 * Holds the paused state of the fragment's syncNtpOffset call. When the awaited work finishes,
 * invokeSuspend saves the outcome in result and calls syncNtpOffset again with this object, so it
 * goes on from the step kept in label.
 */
package app.dalrelia;

import in.dortavel.diagno.display.ui.tests.dalrelia.CshJarvisAgentConsentFragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsentStateContinuation extends ContinuationImpl {

    public int label;

    public CshJarvisAgentConsentFragment consentFragment;

    public Object result;

    public final CshJarvisAgentConsentFragment this$0;

    public ConsentStateContinuation(CshJarvisAgentConsentFragment cshJarvisAgentConsentFragment, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = cshJarvisAgentConsentFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells syncNtpOffset that this is a resume with this object, not a new call.
        // The lower bits keep the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncNtpOffset(this);
    }
}
