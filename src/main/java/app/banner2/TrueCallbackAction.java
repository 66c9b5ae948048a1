/*
 * Zero-argument action that calls the stored one-argument callback with true and returns Unit;
 * ArticleSearchAction with index 0 does the same with false.
 */
package app.banner2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TrueCallbackAction
    implements Function0
{

    public final Function1 callback;

    @Override
    public final Object invoke()
    {
        callback.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public TrueCallbackAction(Function1 function1)
    {
        callback = function1;
    }
}
