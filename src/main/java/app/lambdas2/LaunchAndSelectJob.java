/*
 * Launches a DismissEffect for the held scroll state in the stored coroutine scope, then sends
 * RemoveFromCart to onAction and returns Unit; each invoke repeats both steps in that order.
 */
package app.lambdas2;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;

import com.melvotec.consumer.feature.substitutes.ui.SubstitutesAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import foundation.ScrollStateHolder;

public final class LaunchAndSelectJob implements Function0 {
    public final ScrollStateHolder scrollState;
    public final CoroutineScope scope;
    public final Function1 onAction;

    public LaunchAndSelectJob(CoroutineScope coroutineScope, Function1 function1, ScrollStateHolder scrollStateHolder) {
        this.scope = coroutineScope;
        this.onAction = function1;
        this.scrollState = scrollStateHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The effect receives the scroll state and a null second argument, the same as the other
        // effect launchers here.
        SubstitutesScreenKt.DismissEffect effect = new SubstitutesScreenKt.DismissEffect(this.scrollState, null);
        CoroutineLauncher.launch(this.scope, null, null, effect, 3);
        SubstitutesAction.RemoveFromCart it = SubstitutesAction.RemoveFromCart.INSTANCE;
        this.onAction.invoke(it);
        return Unit.INSTANCE;
    }
}
