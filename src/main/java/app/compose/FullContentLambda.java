/*
 * Repeats a PagerSectionContent call with an index, items, count, content callback, modifier,
 * weight and click callback captured at construction, so it can run again with a new q_2.
 */
package app.compose;

import app.compose.animation.DotsIndicator;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class FullContentLambda implements Function2 {

    public final int index;

    public final DotsIndicator items;

    public final int count;

    public final Function0 content;

    public final l_2 modifier;

    public final float weight;

    public final Function1 onClick;

    public final int flags;

    /**
     * The constructor takes weight first and modifier last, an order unlike the fields and the
     * PagerSectionContent call; index, count and flags are adjacent ints, so swapped arguments
     * still compile.
     */
    public FullContentLambda(float weight, int index, int count, int flags,
                             DotsIndicator items, Function0 content, Function1 onClick, l_2 modifier) {
        this.index = index;
        this.items = items;
        this.count = count;
        this.content = content;
        this.modifier = modifier;
        this.weight = weight;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        final q_2 composer = (q_2) composerObject;
        final int changed = ((Integer) changedObject).intValue();
        // Bit 0 is set before l1_2.a, so flags 2 enters as 3.
        final int flagsValue = l1_2.a(this.flags | 1);
        PagerSections.PagerSectionContent(
                this.index, this.items, this.count, this.content, this.modifier, this.weight, this.onClick, composer, flagsValue);
        return Unit.INSTANCE;
    }

}
