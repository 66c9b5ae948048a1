/*
 * Kind 0 is a pointer-state predicate. Kind 1 applies text style 0 to a TextStyleScope and returns
 * Unit. Any other kind returns AttributeCollectorCardKt.e applied to an AttributeData.
 */
package app.lambdas;

import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.views.compose.AttributeCollectorCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pointer.PointerState;
import semantics.TextStyleHelper;
import semantics.TextStyleScope;

public final class SelectorFunction implements Function1 {
    public final int kind;

    public SelectorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                PointerState state = (PointerState) arg;
                // True for a null state or any type other than 2; false only when the type is 2.
                return !(state != null && state.type == 2);
            }
            case 1: {
                TextStyleHelper.applyStyle((TextStyleScope) arg, 0);
                return Unit.INSTANCE;
            }
            default: {
                return AttributeCollectorCardKt.e((AttributeData) arg);
            }
        }
    }
}
