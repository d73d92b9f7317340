/*
 * Receives Resource values from a flow and logs the StressMLResponse result once a response is
 * neither loading nor failed. Every emission returns Unit at once without suspending.
 */
package app.camera5;

import kotlin.Unit;

import in.dortavel.diagno.core.utils.log.CshLogger;
import in.dortavel.diagno.rest.Resource;
import in.dortavel.diagno.rest.jarvisapi.response.StressMLResponse;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class StressMlResponseCollector implements FlowCollector {
    /**
     * Holds no fields, so this one shared instance can be reused for any collection.
     */
    public static final StressMlResponseCollector INSTANCE = new StressMlResponseCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Resource multiAppResponseResource = (Resource) obj;
        Resource.Status status = multiAppResponseResource.getStatus();
        Resource.Status status2 = Resource.Status.LOADING;
        Object unit = Unit.INSTANCE;
        // Only finished, successful responses get logged
        if (status == status2 || multiAppResponseResource.getStatus() == Resource.Status.ERROR) {
            return unit;
        }
        // Data may still be null here; the log line then ends in "null".
        StressMLResponse data = (StressMLResponse) multiAppResponseResource.getData();
        CshLogger.INSTANCE.d("AAA", "stress ml data response " + (data != null ? data.getResult() : null));
        return unit;
    }
}
