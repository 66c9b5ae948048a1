/*
 * Two-argument function object that ignores its second argument and calls PlayLottieAnimation with
 * the captured click callback. It passes its first argument as q_2 and l1_2.a(1) as flags.
 */
package app.ui.callbacks2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableLambda implements Function2 {
    public final Function0 onClick;

    public ClickableLambda(Function0 onClick, int unusedFlag) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        q_2 composer = (q_2) o;
        PlayLottieAnimationKt.PlayLottieAnimation(this.onClick, composer, l1_2.a(1));
        return Unit.INSTANCE;
    }
}
