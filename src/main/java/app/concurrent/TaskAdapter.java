/*
 * Packs a tag, a payload and a long into one object that serves four unrelated callback roles, and
 * each role reads the two Object fields as different types. As a DeferredHandler it logs a named
 * event, and as a DatabaseFunction it adds to a dropped-event counter row. As a CriticalSection it
 * moves a delivery context's next call time forward, and as a Resolver it builds a timeout future.
 * Only the resolver role looks at the kind. Each role must be given matching field types, or its
 * casts fail.
 */
package app.concurrent;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.eventdata.EventPayload;

import app.cec.screens.TaskRunnable;

import com.bumptech.glide.d_2;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import app.completer.FutureCompleter;
import app.completer.FutureTask;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

import app.database.DatabaseFunction;

import app.eventstore.CriticalSection;
import app.eventstore.EventStore;
import app.eventstore.NextCallTimeUpdate;
import app.eventstore.SqliteEventStore;

import app.events.EventLogger;

import com.google.common.util.concurrent.ListenableFuture;

import app.logging.DropReason;

import app.transport.DeliveryContext;

import app.uploader.Uploader;

import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TaskAdapter implements Resolver, DatabaseFunction, CriticalSection, DeferredHandler {
    /**
     * Reused for each role: an event's duration, a count of dropped events, a delay added to the
     * clock, or a timeout in milliseconds.
     */
    public final long duration;
    public final Object payload;
    public final int switching_field;
    public final Object tag;

    /**
     * switching_field only steers attachCompleter; the other entry points ignore it.
     */
    public TaskAdapter(Object obj, Object obj2, long j, int i) {
        this.switching_field = i;
        this.tag = obj;
        this.payload = obj2;
        this.duration = j;
    }

    /**
     * Runs with the provider of an EventLogger and logs the stored name, duration and payload
     * through it.
     */
    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider providerValue) {
        String str = (String) this.tag;
        EventPayload eventPayload = (EventPayload) this.payload;
        ((EventLogger) providerValue.get()).logEvent(str, this.duration, eventPayload);
    }

    @Override // app.database.DatabaseFunction
    public Object apply(Object obj) {
        String[] strArr = new String[2];
        String str = (String) this.tag;
        strArr[0] = str;
        DropReason dropReason = (DropReason) this.payload;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        int number = dropReason.number;
        strArr[1] = Integer.toString(number);
        // The query only checks whether a row exists for this source and reason, so exactly one of
        // the insert or the update below runs.
        Cursor cursor = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", strArr);
        boolean exists;
        try {
            exists = cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
        long count = this.duration;
        if (!exists) {
            ContentValues values = new ContentValues();
            values.put("log_source", str);
            values.put("reason", Integer.valueOf(number));
            values.put("events_dropped_count", Long.valueOf(count));
            // First drop for this pair: the new row starts at the given count.
            database.insert("log_event_dropped", null, values);
            return null;
        }
        // Existing pair: the count is added inside SQL, so a row holding 3 with a duration of 2
        // ends at 5.
        database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + count
                + " WHERE log_source = ? AND reason = ?", new String[]{str, Integer.toString(number)});
        return null;
    }

    @Override // app.eventstore.CriticalSection
    public Object execute() {
        Uploader uploader = (Uploader) this.tag;
        DeliveryContext deliveryContext = (DeliveryContext) this.payload;
        EventStore eventStore = uploader.eventStore;
        // The next call time is the clock's current time plus the delay: a clock reading of 1000
        // with a duration of 500 stores 1500.
        long time = uploader.clock.getTime() + this.duration;
        SqliteEventStore sqliteEventStore = (SqliteEventStore) eventStore;
        sqliteEventStore.inTransaction(new NextCallTimeUpdate(time, deliveryContext));
        return null;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(Completer completer) {
        switch (this.switching_field) {
            case 0:
                FutureTask futureTask = (FutureTask) this.tag;
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.payload;
                ImageConverter.propagate(true, futureTask, completer, d_2.o());
                FutureCompleter futureCompleter = futureTask.future;
                // A future that is already done needs no timer. Otherwise the timer is cancelled,
                // with interruption, when the task's future finishes, so it does not fire after
                // completion.
                if (!futureCompleter.isDone()) {
                    // The scheduled task receives both the completer and the task and fires after
                    // duration milliseconds.
                    ScheduledFuture scheduledFuture = scheduledExecutorService.schedule(new TaskRunnable(14, completer, futureTask), this.duration, TimeUnit.MILLISECONDS);
                    futureCompleter.addListener(new CancelTask(scheduledFuture, 1), d_2.o());
                }
                // The label names the wrapped task in the adapter future's description.
                return "TimeoutFuture[" + futureTask + "]";
            default:
                ListenableFuture listenableFuture = (ListenableFuture) this.tag;
                ScheduledExecutorService scheduledExecutorService2 = (ScheduledExecutorService) this.payload;
                ImageConverter.propagate(true, listenableFuture, completer, d_2.o());
                if (!listenableFuture.isDone()) {
                    // If the source is still pending after duration ms, TimeoutFailureTask fails
                    // the completer with a TimeoutException.
                    ScheduledFuture scheduledFuture2 = scheduledExecutorService2.schedule(new TimeoutFailureTask(completer, listenableFuture, this.duration), this.duration, TimeUnit.MILLISECONDS);
                    listenableFuture.addListener(new CancelTask(scheduledFuture2, 0), d_2.o());
                }
                return "TimeoutFuture[" + listenableFuture + "]";
        }
    }

    public TaskAdapter(String str, long j, EventPayload eventPayload) {
        // Kind 4 sends attachCompleter to its default branch.
        this.switching_field = 4;
        this.tag = str;
        this.duration = j;
        this.payload = eventPayload;
    }
}
