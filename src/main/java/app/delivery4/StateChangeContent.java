/*
 * Composable content that shows ContactDetailsScreens.SomeoneElseSwitch. It reads the
 * isForSomeoneElse flag from the stored wrapper when invoke runs, passes the onChange callback and
 * uses 0 as the flags.
 */
package app.delivery4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateChangeContent implements Function2 {
    public final ContactDetailsStateWrapper state;
    public final Function1 onChange;

    public StateChangeContent(ContactDetailsStateWrapper contactDetailsStateWrapper, Function1 function1) {
        this.state = contactDetailsStateWrapper;
        this.onChange = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        int intValue = ((Number) obj2).intValue();
        // Mask example: an argument of 2 makes the second argument of q false. If q then returns
        // false, the switch is not emitted and composer.F runs.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            ContactDetailsScreens.SomeoneElseSwitch(this.state.isForSomeoneElse, this.onChange, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
