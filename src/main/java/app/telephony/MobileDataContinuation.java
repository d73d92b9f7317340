/*
 * Resumes a suspended isMobileDataEnabledAsync call on NetworkStateHolder. invokeSuspend records
 * the value it was resumed with, sets the sign bit of resumeState, and re-enters
 * isMobileDataEnabledAsync with this continuation.
 */
package app.telephony;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MobileDataContinuation extends ContinuationImpl {
    public NetworkStateHolder cachedOwner;
    public final NetworkStateHolder owner;
    public int resumeState;
    public Object result;

    public MobileDataContinuation(NetworkStateHolder owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.isMobileDataEnabledAsync(this);
    }
}
