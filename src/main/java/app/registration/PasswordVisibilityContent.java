/*
 * A Function2 that draws one of two y1_2.a variants, chosen by the Boolean held in the captured
 * D0_2. For true, it uses primaryStyle with a UiDispatchFunction(state, 2) action. For false, it
 * uses secondaryStyle with a ProductFragmentCallback(state, 1) action. Each action is stored in
 * the composer and rebuilt only when M reports the state object changed or nothing is stored yet.
 */
package app.registration;

import app.compose.material.y1_2;

import app.deferred.UiDispatchFunction;
import app.feed.ui.ProductFragmentCallback;

import h0.D0_2;
import h0.d2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PasswordVisibilityContent implements Function2 {
    public final D0_2 visibilityState;

    public PasswordVisibilityContent(D0_2 mutableState) {
        this.visibilityState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        int flags = (Integer) obj2;
        if (!composer.q(flags & 1, (flags & 3) != 2)) {
            composer.F();
        } else {
            d2_2 mutableState = this.visibilityState;
            // This is the single read of the state per pass, so the branch follows its current
            // value. A null value throws during unboxing.
            boolean visible = (Boolean) mutableState.getValue();
            Object empty = h0.q_2.a_2.a;
            if (visible) {
                // Each branch wraps its content in N with its own constant key and a closing H, so
                // the two variants use separate groups.
                composer.N(1537781084);
                boolean changed = composer.M(mutableState);
                Object rememberedValue = composer.y();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new UiDispatchFunction(mutableState, 2);
                    composer.r(rememberedValue);
                }
                // Only the action and the style differ between the branches; the null, false,
                // 24576 and 14 arguments are the same in both.
                y1_2.a((Function0) rememberedValue, null, false, DefaultButtonStyles.primaryStyle, composer, 24576, 14);
                composer.H();
            } else {
                composer.N(1538052644);
                boolean changed2 = composer.M(mutableState);
                Object rememberedValue2 = composer.y();
                if (changed2 || rememberedValue2 == empty) {
                    rememberedValue2 = new ProductFragmentCallback(mutableState, 1);
                    composer.r(rememberedValue2);
                }
                y1_2.a((Function0) rememberedValue2, null, false, DefaultButtonStyles.secondaryStyle, composer, 24576, 14);
                composer.H();
            }
        }
        return Unit.INSTANCE;
    }
}
