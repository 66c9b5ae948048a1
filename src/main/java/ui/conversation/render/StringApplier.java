/*
 * Function1 that applies the stored string to a TextStyleScope through TextStyleHelper.applyText,
 * then calls applyStyle with 5, in that order, and returns Unit.
 */
package ui.conversation.render;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import semantics.TextStyleHelper;
import semantics.TextStyleScope;

public final class StringApplier implements Function1 {
    public final String value;

    public StringApplier(String value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object fontFamily) {
        // Although named fontFamily, the argument is cast to TextStyleScope, so any other type
        // throws ClassCastException.
        TextStyleScope s = (TextStyleScope) fontFamily;
        TextStyleHelper.applyText(this.value, s);
        TextStyleHelper.applyStyle(s, 5);
        return Unit.INSTANCE;
    }
}
