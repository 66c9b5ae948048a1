/*
 * Provider that opens an EventStoreDatabaseHelper for the context taken from contextProvider. It
 * uses the fixed database name below and EventStoreDatabaseHelper.SCHEMA_VERSION, reading the
 * context again on every get.
 */
package data.transport.storage;

import android.content.Context;

public final class EventStoreSchemaProvider implements so.b_2 {
    public final Ss.a_2<Context> contextProvider;

    public EventStoreSchemaProvider(Ss.a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        int schemaVersion = Integer.valueOf(EventStoreDatabaseHelper.SCHEMA_VERSION);
        return new EventStoreDatabaseHelper(context, "com.google.android.datatransport.events", schemaVersion);
    }
}
