/*
 * Continuation that resumes HttpFetcher.fetch: invokeSuspend stores the resumed value in result,
 * sets the top bit of label and re-enters fetch with itself. It also exposes public fetcher, data
 * and decoder fields alongside result and label.
 */
package image.fetch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import melviVan.HttpResponse;

public final class ResultContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public HttpFetcher fetcher;
    public Object data;
    public HttpResponse decoder;
    public final HttpFetcher owner;

    public ResultContinuation(HttpFetcher httpFetcher, ContinuationImpl continuationImpl){
        super(continuationImpl);
        this.owner = httpFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return owner.fetch(this);
    }
}
