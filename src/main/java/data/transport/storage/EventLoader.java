/*
 * Works on an open database. It first queries events for the given context, up to the configured
 * batch size. It then tops the list up from the same context at each other no.d_2 value. Finally
 * it reads the event_metadata rows for the collected ids and rebuilds each event that has
 * metadata, adding those name/value pairs.
 */
package data.transport.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Set;

// Loads a batch of events, filling up with other priorities, and attaches their metadata.
public final class EventLoader implements EventDatabaseStore.Function {
    public final EventDatabaseStore store;
    public final qo.l_2 priority;

    public EventLoader(EventDatabaseStore store, qo.l_2 priority) {
        this.store = store;
        this.priority = priority;
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        EventDatabaseStore store = this.store;
        EventStoreConfig config = store.config;
        // The batch size bounds the whole result. For example, with a size of 200 and 150 rows
        // from the first query, at most 50 more rows are fetched.
        int limit = config.getLoadBatchSize();
        qo.l_2 transportContext = this.priority;
        ArrayList list = store.queryEvents(database, transportContext, limit);
        for (no.d_2 otherPriority : no.d_2.values()) {
            // Skips the value already queried above.
            if (otherPriority != transportContext.c) {
                // Recomputed on each pass because earlier fills shrink the room left; once it
                // reaches zero, the loop stops.
                int remaining = config.getLoadBatchSize() - list.size();
                if (remaining <= 0) {
                    break;
                }
                list.addAll(store.queryEvents(database, transportContext.e(otherPriority), remaining));
            }
        }
        HashMap map = new HashMap<>();
        // Builds an IN clause from the ids. For example, ids 3 and 7 give event_id IN (3,7), and
        // an empty list gives event_id IN ().
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); i++) {
            builder.append(((PersistedEvent) list.get(i)).getId());
            if (i < list.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder selection = builder.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(),
                null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Groups metadata rows by event id, creating the set on the first row seen for
                // each id.
                Set set = (Set) map.get(eventId);
                if (set == null) {
                    set = new HashSet<>();
                    map.put(eventId, set);
                }
                set.add(new EventDatabaseStore.Metadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            PersistedEvent persistedEvent = (PersistedEvent) iterator.next();
            // Events that have no metadata rows stay exactly as they were loaded.
            if (!map.containsKey(persistedEvent.getId())) {
                continue;
            }
            qo.j_2.a_2 eventBuilder = persistedEvent.getEvent().m();
            for (EventDatabaseStore.Metadata metadata : (Set<EventDatabaseStore.Metadata>) map.get(persistedEvent.getId())) {
                eventBuilder.a(metadata.name, metadata.value);
            }
            long id = persistedEvent.getId();
            qo.u_2 eventContext = persistedEvent.getTransportContext();
            qo.j_2 event = eventBuilder.b();
            // Replaces the element in place through the iterator, which keeps the list order.
            iterator.set(new AutoPersistedEvent(id, eventContext, event));
        }
        return list;
    }
}
