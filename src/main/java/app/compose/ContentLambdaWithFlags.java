/*
 * Repeats a PagerSection call with an index, a DotsIndicator, an e_2, a modifier and a float
 * weight captured at construction, so the section can be drawn again with a new q_2.
 */
package app.compose;

import app.compose.animation.DotsIndicator;

import K.e_2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ContentLambdaWithFlags implements Function2 {

    public final int index;

    public final DotsIndicator items;

    public final e_2 listState;

    public final l_2 modifier;

    public final float weight;

    public final int changed;

    public ContentLambdaWithFlags(int index, DotsIndicator items, e_2 listState,
                                  l_2 modifier, float weight, int changed) {
        this.index = index;
        this.items = items;
        this.listState = listState;
        this.modifier = modifier;
        this.weight = weight;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        final q_2 composer = (q_2) composerObject;
        final int changed = ((Integer) changedObject).intValue();
        // The field changed, not the local of the same name read from changedObject, feeds l1_2.a
        // after bit 0 is set: a field value of 8 becomes 9.
        final int flagsValue = l1_2.a(this.changed | 1);
        PagerSections.PagerSection(
                this.index, this.items, this.listState, this.modifier, this.weight, composer, flagsValue);
        return Unit.INSTANCE;
    }

}
