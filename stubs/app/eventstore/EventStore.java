package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.metrics.DropReason;
import app.transport.EventContext;
import app.transport.EventRecordBuilder;

/**
 * Stand-in for datatransport's SQLiteEventStore: events waiting to be sent, in an "events" table
 * (row id, backend, priority, payload) with their "event_metadata" rows, and the count of events
 * dropped per reason and log source.
 */
public class EventStore {
    public final SQLiteDatabase database;
    public final EventStoreConfig config;
    public final Map<String, Integer> droppedCounts = new HashMap<>();

    public EventStore(SQLiteDatabase database, EventStoreConfig config) {
        this.database = database;
        this.config = config;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** The ids as an SQL list, e.g. "(4,7,9)". */
    public static String toIdList(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            sb.append(iterator.next());
            if (iterator.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }

    public void recordDropped(int count, DropReason reason, String logSource) {
        String key = reason + "/" + logSource;
        Integer current = droppedCounts.get(key);
        droppedCounts.put(key, (current == null ? 0 : current) + count);
    }

    /** At most limit events for the context's backend and priority, oldest first, without their metadata. */
    public ArrayList loadEvents(SQLiteDatabase db, EventContext context, int limit) {
        ArrayList events = new ArrayList();
        Cursor cursor = db.query("events", new String[]{"_id", "payload"}, "backend_name = ? AND priority = ?",
                new String[]{context.backendName, String.valueOf(context.priority.ordinal())}, null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                events.add(new PersistedEvent(cursor.getLong(0), context,
                        new EventRecordBuilder(cursor.getBlob(1)).build()));
            }
        } finally {
            cursor.close();
        }
        return events;
    }
}
