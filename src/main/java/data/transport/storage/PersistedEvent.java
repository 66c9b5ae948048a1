/*
 * Abstract view of a stored event: its row id, its transport context and the event itself.
 */
package data.transport.storage;

public abstract class PersistedEvent {
    public abstract qo.q_2 getEvent();

    public abstract long getId();

    public abstract qo.u_2 getTransportContext();
}
