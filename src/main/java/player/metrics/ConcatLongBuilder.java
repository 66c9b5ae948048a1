/*
 * An action that only type-checks its argument, plus a helper where ("id=", 5L, ";") builds
 * "id=5;".
 */
package player.metrics;

import events.Actions;

public final class ConcatLongBuilder implements Actions.Action {
    @Override // events.Actions.Action
    public void invoke(Object obj) {
        ((CategoryDetailEvent) obj).getClass();
    }

    public static StringBuilder concatLong(String str, long j, String str2) {
        return new StringBuilder(str).append(j).append(str2);
    }
}
