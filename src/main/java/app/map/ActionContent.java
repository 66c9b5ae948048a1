/*
 * Adapts one of two captured values into a two-argument function that takes a composer first. Kind
 * 0 treats content as a click callback and passes it to y1_2.a along with
 * SnackbarLambdas.snackbarActions. Kind 1 hands the composer to the captured w.U_2 value's a
 * method. Each constructor fixes kind together with the type it stores, so the cast in invoke
 * matches the stored value.
 */
package app.map;

import app.compose.material.y1_2;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContent implements Function2 {
    public final Object content;
    // Selects which kind of captured content this lambda renders
    public final int kind;

    public ActionContent(Function0 content) {
        this.content = content;
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Function0 onClick = (Function0) this.content;
                h0.q_2 $composer = (h0.q_2) object;
                int $changed = (Integer) object2;
                // For $changed = 2, bit 0 is clear and the low two bits equal 2, so q receives (0,
                // false). When q returns false, F is called instead of y1_2.a.
                if ($composer.q($changed & 1, ($changed & 3) != 2)) {
                    y1_2.a(onClick, null, false, SnackbarLambdas.snackbarActions, $composer, 24576, 14);
                } else {
                    $composer.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                w.U_2 homeContent = (w.U_2) this.content;
                h0.q_2 $composer = (h0.q_2) object;
                // This branch ignores the caller's flags and always passes l1_2.a(1).
                homeContent.a($composer, l1_2.a(1));
                return Unit.INSTANCE;
            }
        }
    }

    public ActionContent(w.U_2 homeContent, int i) {
        this.content = homeContent;
        this.kind = 1;
    }
}
