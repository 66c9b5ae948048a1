/*
 * Each invocation returns the result of the static Card.j(); nothing is cached or stored between
 * calls.
 */
package app.braze.cards;

import com.braze.models.cards.Card;

import kotlin.jvm.functions.Function0;

public final class CardJsonSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Card.j();
    }
}
