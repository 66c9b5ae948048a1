/*
 * Two-argument render callback whose variant chooses between two screens. Variant 0 treats target
 * as a ShowcaseActivity and draws the basket button. A coroutine scope and a mutable
 * BasketButtonState are each created only when their slot is empty. A BasketButtonAction built
 * from the activity, scope and state becomes the click handler, so the handler holds the same
 * state object the button reads. Every other variant treats target as a CategoryFragment and draws
 * CheckoutScreen from its view model. Both branches call composer.F() instead when composer.q
 * rejects the change flags.
 */
package app.showcase.callbacks;

import app.basket.BasketButtonState;

import basketui.BasketButtonKt;

import app.category.detail.CheckoutScreenKt;

import com.melvotec.consumer.feature.category.CategoryFragment;
import com.melvotec.consumer.feature.showcase.ShowcaseActivity;

import h0.q_2$a_2$a;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShowcaseBasketLambda implements Function2 {
    /**
     * Variant 0 draws the basket button, and any other value draws the checkout screen.
     */
    public final int variant;
    /**
     * This must be a ShowcaseActivity when variant is 0 and a CategoryFragment otherwise, because
     * the casts in invoke throw ClassCastException on a mismatch.
     */
    public final Object target;

    public ShowcaseBasketLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    ShowcaseActivity showcaseActivity = (ShowcaseActivity) target;
                    h0.q_2 composer = (h0.q_2) composerArg;
                    int changed = (Integer) changedArg;
                    int defaultValue = ShowcaseActivity.DEFAULT_VALUE;
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        // The y() result is compared with the empty marker. Only on a match is a
                        // scope built by h0.d0_2.h from EmptyCoroutineContext and passed to r().
                        Object next = composer.y();
                        q_2$a_2$a empty = h0.q_2.a_2.a;
                        if (next == empty) {
                            next = h0.d0_2.h(EmptyCoroutineContext.INSTANCE, composer);
                            composer.r(next);
                        }
                        Vt.L_2 coroutineScope = (Vt.L_2) next;
                        Object next2 = composer.y();
                        if (next2 == empty) {
                            // The same check applies to the button state: a BasketButtonState
                            // wrapped by h0.S1_2.f is created only when the slot is empty.
                            next2 = h0.S1_2.f(new BasketButtonState(false, true, false, false, 449));
                            composer.r(next2);
                        }
                        h0.D0_2 mutableState = (h0.D0_2) next2;
                        // The button is drawn from the state's current value, which is read again
                        // on every accepted pass.
                        BasketButtonState basketButtonState = (BasketButtonState) mutableState.getValue();
                        v0.l_2 modifier = E.x1_2.d(v0.l_2.a_2.a, 1.0F);
                        // The non-short-circuit | makes both composer.A calls run on every pass,
                        // even when the first one already returns true.
                        boolean instancesChanged = composer.A(showcaseActivity) | composer.A(coroutineScope);
                        Object next3 = composer.y();
                        // A new BasketButtonAction is built when either A call returned true or
                        // the slot is empty. Otherwise the object from y() is reused.
                        if (instancesChanged || next3 == empty) {
                            next3 = new BasketButtonAction(showcaseActivity, coroutineScope, mutableState);
                            composer.r(next3);
                        }
                        BasketButtonKt.BasketButton(basketButtonState, modifier, (Function0) next3, composer, 48);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Every variant other than 0 reaches this branch, so variant 1 and variant -5
                    // both render the checkout screen.
                    CategoryFragment fragment = (CategoryFragment) target;
                    h0.q_2 composer = (h0.q_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        // The view model is fetched from the fragment on each accepted pass, and
                        // CheckoutScreen gets a null second argument and flags 0.
                        CheckoutScreenKt.CheckoutScreen(fragment.getViewModel(), null, composer, 0);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
