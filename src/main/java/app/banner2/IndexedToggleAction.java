/*
 * Binds a fixed index to a boolean callback: each invoke reads the current Function2 from
 * callbackState and calls it with the index and the boolean, so a changed state value is picked
 * up.
 */
package app.banner2;

import h0.D0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndexedToggleAction
    implements Function1
{

    public final int index;
    public final D0_2 callbackState;

    @Override
    public final Object invoke(Object obj)
    {
        Boolean flag = (Boolean)obj;
        ((Function2)callbackState.getValue()).invoke(Integer.valueOf(index), flag);
        return Unit.INSTANCE;
    }

    public IndexedToggleAction(int i, D0_2 state)
    {
        index = i;
        callbackState = state;
    }
}
