/*
 * Contract for a closeable event store. It persists events per transport context, loads, deletes
 * and counts them, marks failed ones, lists contexts and tracks each context's next call time.
 */
package data.transport.storage;

import java.io.Closeable;

public interface EventStore extends Closeable {
    void deleteEvents(Iterable<PersistedEvent> events);

    int getEventCount();

    long getNextCallTime(qo.u_2 transportContext);

    boolean hasPendingEvents(qo.l_2 transportContext);

    Iterable loadEvents(qo.l_2 transportContext);

    Iterable<qo.u_2> loadTransportContexts();

    void markEventsAsFailed(Iterable<PersistedEvent> events);

    AutoPersistedEvent persist(qo.l_2 transportContext, qo.q_2 event);

    void recordNextCallTime(long time, qo.l_2 transportContext);
}
