/*
 * Immutable holder of one long with value equality and a matching hash from Long.hashCode.
 * toString hands the value to LongFieldFormatter, labelled lastUpdateTime inside
 * PushMaxRequestSuccessEvent text.
 */
package bo.app;

import textformat.LongFieldFormatter;

public final class fc_2 {
    public final long a;

    public fc_2(long a) {
        this.a = a;
    }

    @Override
    public final boolean equals(Object p1) {
        if (this == p1) {
            return true;
        } else if (!(p1 instanceof fc_2)) {
            return false;
        } else {
            return this.a == ((fc_2) p1).a;
        }
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.a);
    }

    @Override
    public final String toString() {
        return LongFieldFormatter.format("PushMaxRequestSuccessEvent(lastUpdateTime=", this.a, ")");
    }
}
