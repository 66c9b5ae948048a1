/*
 * An action that only type-checks its argument, plus a helper that appends str, i, str2, i2, str3;
 * ("a",1,"b","c",2) gives "a1b2c".
 */
package player.metrics;

import events.Actions;

public final class ConcatMixedBuilder implements Actions.Action {
    @Override // events.Actions.Action
    public void invoke(Object obj) {
        ((CategoryDetailEvent) obj).getClass();
    }

    public static StringBuilder concatMixed(String str, int i, String str2, String str3, int i2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }
}
