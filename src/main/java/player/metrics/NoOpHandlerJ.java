/*
 * An action that only casts its argument, plus a helper that appends an int and a char to the
 * caller's builder: "x", 3, ',' returns "x3,".
 */
package player.metrics;

import events.Actions;

public final class NoOpHandlerJ implements Actions.Action {
    @Override // events.Actions.Action
    public void invoke(Object obj) {
        ((CategoryDetailEvent) obj).getClass();
    }

    public static String appendIntAndChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }
}
