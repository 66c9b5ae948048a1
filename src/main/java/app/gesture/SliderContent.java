/*
 * Holds the arguments for one SwipeButtonKt.SwipeButton call and replays them each time it is
 * invoked with a composer. num is only unboxed, so a null throws, and the flags sent are always
 * l1_2.a(385).
 */
package app.gesture;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderContent implements Function2<h0.q_2, Integer, Unit> {
    public final v0.l_2 colors;

    public final Function0 onValueChange;

    public final Function0 onValueChangeFinished;

    public final SwipeButtonState value;

    public SliderContent(SwipeButtonState value, Function0 onValueChange, Function0 onValueChangeFinished, v0.l_2 colors, int changed) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.onValueChangeFinished = onValueChangeFinished;
        this.colors = colors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(h0.q_2 composer, Integer num) {
        num.intValue();
        // Arguments go in constructor order (value, onValueChange, onValueChangeFinished, colors),
        // then the composer.
        SwipeButtonKt.SwipeButton(this.value, this.onValueChange, this.onValueChangeFinished, this.colors, composer, l1_2.a(385));
        return Unit.INSTANCE;
    }
}
