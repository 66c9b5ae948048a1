/*
 * Captures an address-details state, a modifier, a content callback and two flag words, and on
 * invoke calls AddressDetailsKt.AddressDetailsScreen with them and the supplied composer.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentSlotLambda implements Function2 {
    public final AddressDetailsState state;
    public final v0.l_2 style;
    public final Function0 content;
    public final int flags;
    public final int otherFlags;

    public ContentSlotLambda(AddressDetailsState state, v0.l_2 style, Function0 content, int flags, int otherFlags) {
        this.state = state;
        this.style = style;
        this.content = content;
        this.flags = flags;
        this.otherFlags = otherFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        h0.q_2 composer2 = (h0.q_2) composer;
        // Bit 0 of the stored flags is set before h0.l1_2.a, so stored 4 becomes 5 before
        // conversion. otherFlags is passed through unchanged, and the changed argument is ignored.
        int updatedFlags = h0.l1_2.a(this.flags | 1);
        AddressDetailsKt.AddressDetailsScreen(this.state, this.style, this.content, composer2, updatedFlags, this.otherFlags);
        return Unit.INSTANCE;
    }
}
