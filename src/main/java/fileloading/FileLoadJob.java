/*
 * Runs as a suspend lambda driven by label: each invokeSuspend call picks up at the step label
 * names, so every suspension point sets label first. Step 0 parses the URL and starts the
 * prefetcher, step 1 collects the returned flow into the LiveData, and step 2 only checks the
 * result. The caller's LiveData takes its values through postValue, so the job can post from any
 * thread.
 */
package fileloading;

import androidx.lifecycle.MutableLiveData;

import in.dortavel.diagno.diagno.file.FileLoader;
import in.dortavel.prefetcher.CSHPreFetcher;
import in.dortavel.prefetcher.common.CSHPrefetchResult;

import java.net.URL;
import java.util.Collections;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The job of FileLoader.loadAsync: fetches the URL into the prefetch cache (a file already there
 * is not fetched again) and posts the local file's path to the LiveData. A download that fails, or
 * a URL that can't be parsed, posts the URL itself, so the caller can still try it as it is.
 */
public final class FileLoadJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FileLoader loader;
    public final String url;
    public final MutableLiveData<String> result;
    /**
     * Resume point: 0 before the fetch, 1 once fetch has returned its flow, 2 once the flow has
     * been collected.
     */
    public int label;

    public FileLoadJob(FileLoader loader, String url, MutableLiveData<String> result, Continuation continuation) {
        super(2, continuation);
        this.loader = loader;
        this.url = url;
        this.result = result;
    }

    /**
     * Each run gets a fresh instance whose label starts at 0, so a run never resumes from another
     * run's label.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FileLoadJob(this.loader, this.url, this.result, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((FileLoadJob) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                // Rethrows when the coroutine was resumed with a failure, so nothing is posted in
                // that case.
                ResultKt.throwOnFailure(value);
                URL fileUrl;
                try {
                    fileUrl = new URL(this.url);
                } catch (Exception e) {
                    this.result.postValue(this.url);
                    return Unit.INSTANCE;
                }
                // label is set before the call so that, if fetch suspends, the resume enters case
                // 1 with the flow as its value.
                this.label = 1;
                value = CSHPreFetcher.INSTANCE.fetch(this.loader.context, Collections.singletonList(fileUrl), false, this);
                if (value == suspended) {
                    return suspended;
                }
            }
            // fall through with the flow
            case 1: {
                ResultKt.throwOnFailure(value);
                final MutableLiveData<String> target = this.result;
                final String sourceUrl = this.url;
                // Each Success posts its local file URL and each Error posts the source URL. Other
                // item types post nothing, so the LiveData can change more than once in one run.
                FlowCollector<Object> collector = (item, continuation) -> {
                    if (item instanceof CSHPrefetchResult.Success) {
                        target.postValue(((CSHPrefetchResult.Success) item).getFileUrl());
                    } else if (item instanceof CSHPrefetchResult.Error) {
                        target.postValue(sourceUrl);
                    }
                    return Unit.INSTANCE;
                };
                // If collect suspends, the resume lands in case 2, which only checks for failure.
                this.label = 2;
                if (((Flow) value).collect(collector, this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
            case 2:
                ResultKt.throwOnFailure(value);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
