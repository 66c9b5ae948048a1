/*
 * Function2 with two uses, chosen by $id. Id 0 returns a tween animation spec with first argument
 * 300 and does not use its two IntSize arguments. Any other id builds a two-element list of a link
 * annotation's key and its value, resolved against an ItemsState.
 */
package app.orderui;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import saveable.ItemsState;

import text.AnnotatedText;
import text.ItemsFactory;

import tweening.AnimationSpecFactory;

import unit.IntSize;

public final class ListBuilder2 implements Function2 {
    public final int $id;

    public ListBuilder2(int $id) {
        this.$id = $id;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$id) {
            case 0:
                IntSize it = (IntSize) p1;
                IntSize it2 = (IntSize) p2;
                return AnimationSpecFactory.tween$default(300, 0, null, 6);
            default:
                Object[] values = new Object[2];
                ItemsState backstackEntry = (ItemsState) p1;
                AnnotatedText.LinkAnnotation annotation2 = (AnnotatedText.LinkAnnotation) p2;
                values[0] = annotation2.key;
                // The annotation value is resolved by passing ItemsFactory.defaultValue and the
                // ItemsState along with it.
                values[1] = ItemsFactory.resolve(annotation2.value, ItemsFactory.defaultValue, backstackEntry);
                // The two-slot array, key first, is handed to CollectionsKt.r to form the result.
                return CollectionsKt.r(values);
        }
    }
}
