/*
 * Immutable value that pairs a stored event's row id with its transport context and event, and
 * rejects a null context or event at construction. equals accepts any PersistedEvent whose id,
 * context and event match. hashCode mixes the same three fields, so equal values hash alike.
 */
package data.transport.storage;

public final class AutoPersistedEvent extends PersistedEvent {
    public final qo.q_2 event;
    public final long id;
    public final qo.u_2 transportContext;

    public AutoPersistedEvent(long id, qo.u_2 transportContext, qo.q_2 event) {
        this.id = id;
        // The context is checked before the event, so when both are null the exception message
        // names transportContext.
        if (transportContext != null) {
            this.transportContext = transportContext;
            if (event != null) {
                this.event = event;
                return;
            }
            throw new NullPointerException("Null event");
        }
        throw new NullPointerException("Null transportContext");
    }

    @Override // data.transport.storage.PersistedEvent
    public final long getId() {
        return this.id;
    }

    @Override // data.transport.storage.PersistedEvent
    public final qo.u_2 getTransportContext() {
        return this.transportContext;
    }

    @Override // data.transport.storage.PersistedEvent
    public final qo.q_2 getEvent() {
        return this.event;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        // The comparison goes through the PersistedEvent getters, so an instance of another
        // subclass holding the same three values counts as equal.
        if (!(obj instanceof PersistedEvent)) {
            return false;
        }
        PersistedEvent persistedEvent = (PersistedEvent) obj;
        if (this.id != persistedEvent.getId() || !this.transportContext.equals(persistedEvent.getTransportContext()) || !this.event.equals(persistedEvent.getEvent())) {
            equal = false;
        }
        return equal;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        long id = this.id;
        // Folds the 64-bit id into an int by XORing its two halves; for example, id 5 folds to 5.
        // Each field is then mixed in with the multiplier 1000003, so changing the field order
        // changes every hash.
        return (((int) (id >>> 32 ^ id) ^ 1000003) * 1000003 ^ this.transportContext.hashCode()) * 1000003 ^ this.event.hashCode();
    }
}
