/*
 * On each invocation, forwards the stored p0.i_2 state to TextFieldComponents.ThemedSurface with
 * the caller's composer and the fixed flags l1_2.a(7). num is only unboxed, so a null throws.
 */
package app.textfield;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableBindingContent implements Function2<h0.q_2, Integer, Unit> {
    public final p0.i_2 state;

    public ComposableBindingContent(p0.i_2 state, int changed) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(h0.q_2 composer, Integer num) {
        num.intValue();
        TextFieldComponents.ThemedSurface(this.state, composer, l1_2.a(7));
        return Unit.INSTANCE;
    }
}
