package eventqueue;

import in.dortavel.diagno.core.collection.EventQueueCallback;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import java.util.ArrayList;

/**
 * The tests of a group that are running now. The group adds each batch and is the callback while
 * it runs; CompletedItemCollector removes a test once it completes and reports when none is left.
 */
public final class EventExecutionQueue {
    public final ArrayList<BaseTestViewModel> queue = new ArrayList<>();
    public EventQueueCallback callback;
}
