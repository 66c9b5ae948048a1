/*
 * Captures a contact-details state, a modifier and a content function, and on invoke calls
 * ContactDetailsComposables.ContactDetailsContent with them and the given composer.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconSlotLambda implements Function2 {
    public final ContactDetailsState state;
    public final v0.l_2 style;
    public final Function2 content;

    public IconSlotLambda(ContactDetailsState state, v0.l_2 style, Function2 content, int flags) {
        this.state = state;
        this.style = style;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        h0.q_2 composer2 = (h0.q_2) composer;
        // Flags come from the fixed value 385 through h0.l1_2.a; neither changed nor any stored
        // value feeds them.
        int updatedFlags = h0.l1_2.a(385);
        ContactDetailsComposables.ContactDetailsContent(this.state, this.style, this.content, composer2, updatedFlags);
        return Unit.INSTANCE;
    }
}
