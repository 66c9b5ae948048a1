/*
 * Holds one deferred step, chosen by kind, whose casts happen only at invoke time. A target or
 * value of the wrong type therefore fails with ClassCastException when the step runs, not when it
 * is built. Both branches return Unit.
 */
package app.valvolix.ui;

import c.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Function0 z przełącznikiem kind:
//   0:    ((Function1) target).invoke(value)
//   inne: ustawia pole d obiektu target na Function2 z value
public final class FeeTableContent implements Function0 {
    public final int kind;
    public final Object target;
    public final Object value;

    public FeeTableContent(int kind, Object target, Object value) {
        this.kind = kind; this.target = target; this.value = value;
    }

    @Override public Object invoke() {
        switch (kind) {
            case 0:
                ((Function1) target).invoke((AsapItemState) value);
                return Unit.INSTANCE;
            // Every nonzero kind lands here, so kind 1 and kind 7 behave the same. The target must
            // be an n_2 and the value a Function2.
            default:
                ((n_2) target).d = (Function2) value;
                return Unit.INSTANCE;
        }
    }
}
