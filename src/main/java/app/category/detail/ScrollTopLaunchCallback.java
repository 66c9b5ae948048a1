/*
 * Each invocation sends OnFabClicked to onEvent synchronously, then builds a new ScrollResetJob
 * over listState and passes it to Vt.i_2.c with scope, two nulls and the constant 3. Because
 * onEvent runs first, an exception thrown from it stops the job from being handed over.
 */
package app.category.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Invokes fab click event and launches coroutine with scroll reset job
public final class ScrollTopLaunchCallback implements Function0 {
    public final Function1 onEvent;
    public final G.Q_2 listState;
    public final Vt.L_2 scope;

    public ScrollTopLaunchCallback(Function1 onEvent, Vt.L_2 scope, G.Q_2 listState) {
        this.onEvent = onEvent;
        this.scope = scope;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        OnFabClicked event = OnFabClicked.INSTANCE;
        onEvent.invoke(event);
        ScrollResetJob scrollResetJob = new ScrollResetJob(listState, null);
        Vt.i_2.c(scope, null, null, scrollResetJob, 3);
        return Unit.INSTANCE;
    }
}
