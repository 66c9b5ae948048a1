/*
 * Defers a static call on the stored argument, chosen by a selector fixed at construction, and
 * returns that call's result as is.
 */
package app.deferred;

import com.braze.models.cards.Card;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;

import kotlin.jvm.functions.Function0;

public final class CardAdapterThunk implements Function0 {
    public final Object argument;
    public final int selector;

    public CardAdapterThunk(Object obj, int i) {
        this.selector = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 needs a bo.app.e2_2 argument and any other value a Card. The wrong type
        // throws ClassCastException when invoked.
        switch (this.selector) {
            case 0:
                return bo.app.e2_2.c((bo.app.e2_2) this.argument);
            default:
                return ContentCardAdapter.h((Card) this.argument);
        }
    }
}
