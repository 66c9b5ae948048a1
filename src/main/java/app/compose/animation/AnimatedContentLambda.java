/*
 * Replays one DotsIndicator.Indicator call: the constructor captures every argument, and each
 * invoke passes them back with the supplied composer and returns Unit. The captured fields are
 * final, so every recomposition draws with the values fixed at construction.
 */
package app.compose.animation;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.l_2;

/** Recomposes the indicator with the captured arguments and updated change flags. */
public final class AnimatedContentLambda implements Function2 {
    public final l_2 modifier;
    public final int numDots;
    public final Function1 onClick;
    public final int pagerState;
    public final Function0 pagerStateInlined;
    public final int totalDots;
    public final float space;
    public final DotsIndicator dotsIndicator;

    /**
     * The constructor's parameter order differs from Indicator's, so keep both in step when either
     * signature changes.
     */
    public AnimatedContentLambda(float space, int totalDots, int pagerState, int numDots, DotsIndicator dotsIndicator, Function0 pagerStateInlined, Function1 onClick, l_2 modifier) {
        this.dotsIndicator = dotsIndicator;
        this.totalDots = totalDots;
        this.pagerStateInlined = pagerStateInlined;
        this.modifier = modifier;
        this.pagerState = pagerState;
        this.space = space;
        this.onClick = onClick;
        this.numDots = numDots;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q_2 composer = (q_2) composerArg;
        ((Integer) changedArg).intValue();
        // The changed argument is unboxed but not used; the flags come from numDots with bit 0
        // set, e.g. 4 becomes 5 before l1_2.a.
        int updatedFlags = l1_2.a(this.numDots | 1);
        this.dotsIndicator.Indicator(this.totalDots, this.pagerStateInlined, this.modifier, this.pagerState, this.space, this.onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
