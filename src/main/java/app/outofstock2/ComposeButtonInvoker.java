/*
 * Renders the out-of-stock text content with a click callback that is remembered across
 * compositions. The callback is rebuilt only when the state or the outer callback changes.
 */
package app.outofstock2;

import app.outofstock.OutOfStockState;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeButtonInvoker implements Function2 {
    public final OutOfStockState action;
    public final Function0 onClick;
    public final String label;
    public final Pt.b_2 style;

    public ComposeButtonInvoker(Pt.b_2 style, String str, OutOfStockState state, Function0 function0) {
        this.style = style;
        this.label = str;
        this.action = state;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // The integer is split into bit 0 and a test that its low two bits are not 2. For example,
        // 2 gives (0, false) and 3 gives (1, true). When composer.q returns false, only composer.F
        // is called.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            OutOfStockState action = this.action;
            boolean changed = composer.A(action);
            Function0 onClick = this.onClick;
            // The non-short-circuit | makes sure composer.M is called on onClick even when
            // composer.A has already reported a change.
            boolean anyChanged = changed | composer.M(onClick);
            // Reuse the cached callback unless one of its inputs changed
            Object remembered = composer.y();
            // A cached value equal to q_2.a_2.a also forces a new thunk, as happens on the first
            // pass.
            if (anyChanged || remembered == q_2.a_2.a) {
                // A kind 0 thunk hides the state's inventory, then runs onClick.
                remembered = new ComposeThunk(0, action, onClick);
                composer.r(remembered);
            }
            Function0 function0 = (Function0) remembered;
            OutOfStockDialogs.TextContent(this.style, this.label, function0, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
