/*
 * Continuation that resumes HttpFetcher.fetchStep: invokeSuspend stores the resumed value in
 * result, sets the top bit of label and calls fetchStep again with a null first argument and
 * itself.
 */
package image.fetch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HttpFetcher owner;

    public FetchContinuation(HttpFetcher httpFetcher, ContinuationImpl continuationImpl){
        super(continuationImpl);
        this.owner = httpFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= 0x80000000;
        return owner.fetchStep(null, this);
    }
}
