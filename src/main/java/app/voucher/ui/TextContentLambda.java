/*
 * Composable lambda that calls AnimationScreenKt.AnimatedTitle with the captured text, click
 * callback and flags, discarding the integer passed at call time.
 */
package app.voucher.ui;

import h0.l1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final int changedFlags;

    public TextContentLambda(int changedFlags, String str, Function0 function0) {
        this.text = str;
        this.onClick = function0;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // The captured flags get bit 0 set before l1_2.a; for example, 2 becomes 3 and 3 stays 3.
        int updatedFlags = l1_2.a(this.changedFlags | 1);
        AnimationScreenKt.AnimatedTitle(this.text, this.onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
