/*
 * Function2 that calls AddressForm again with the stored view state, session and callback, using
 * the composer it receives.
 */
package app.address7;

import app.address6.AddressViewState;

import h0.Composer;
import h0.l1_2;

import v0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda: runs AddressForm again with the captured state, modifier and callback.
public final class ComposeCardWrapper implements Function2 {
    public final AddressViewState card;
    public final l_2 session;
    /**
     * Handed through to AddressForm unchanged; this class does not invoke it itself.
     */
    public final Function1 callback;

    public ComposeCardWrapper(AddressViewState card, l_2 session, Function1 callback, int spare) {
        this.card = card;
        this.session = session;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object composer, Object i) {
        ((Integer) i).intValue();
        // The constant 1 goes into l1_2.a; the incoming integer only has to unbox as an Integer,
        // and its value does not reach the call.
        int i2 = l1_2.a(1);
        AddressScreenKt.AddressForm(this.card, this.session, this.callback,
                (Composer) composer, i2);
        return Unit.INSTANCE;
    }
}
