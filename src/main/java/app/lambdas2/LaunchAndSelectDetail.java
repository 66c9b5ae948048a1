/*
 * Works like the scroll-reset callback but uses an expand effect: invoke launches ExpandEffect on
 * the held scroll state in the stored scope, then reports NoReplacementAvailable to onAction.
 */
package app.lambdas2;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;

import com.melvotec.consumer.feature.substitutes.ui.SubstitutesAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import foundation.ScrollStateHolder;

/**
 * All three fields are set once in the constructor and reused on every invoke.
 */
public final class LaunchAndSelectDetail implements Function0 {
    public final ScrollStateHolder scrollState;
    public final CoroutineScope scope;
    public final Function1 onAction;

    public LaunchAndSelectDetail(CoroutineScope coroutineScope, Function1 function1, ScrollStateHolder scrollStateHolder) {
        this.scope = coroutineScope;
        this.onAction = function1;
        this.scrollState = scrollStateHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SubstitutesScreenKt.ExpandEffect effect = new SubstitutesScreenKt.ExpandEffect(this.scrollState, null);
        // onAction receives NoReplacementAvailable only after launch has returned.
        CoroutineLauncher.launch(this.scope, null, null, effect, 3);
        SubstitutesAction.NoReplacementAvailable it = SubstitutesAction.NoReplacementAvailable.INSTANCE;
        this.onAction.invoke(it);
        return Unit.INSTANCE;
    }
}
