/*
 * A Function0 that either sends the back-click event to a captured Function1 (kind 0) or sets a
 * captured D0_2 to true (any other kind).
 */
package app.feed.ui;

import app.deleteaccount.state.OnBackClicked;

import h0.D0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductStateUpdater implements Function0 {
    public final int kind;
    public final Object captured;

    public ProductStateUpdater(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        // Each branch casts the captured object, so a kind and object that do not match throw
        // ClassCastException. Both branches return Unit.
        switch (this.kind) {
            case 0: {
                ((Function1)this.captured).invoke(OnBackClicked.instance);
                return Unit.INSTANCE;
            }
            default: {
                ((D0_2)this.captured).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
