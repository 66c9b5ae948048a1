/*
 * A callback that accepts a String and does nothing with it. Any non-String argument throws
 * ClassCastException.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreStringAction implements Function1 {
    @Override
    public final Object invoke(Object object) {
        object = (String) object;
        return Unit.INSTANCE;
    }
}
