/*
 * Defers one of three actions picked by a fixed selector: two static calls on a stored String, or
 * sending a dismiss intent to a stored handler.
 */
package app.deferred;

import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import app.address6.AddressIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringOrUnitThunk implements Function0 {
    public final Object argument;
    public final int selector;

    public StringOrUnitThunk(Object obj, int i) {
        this.selector = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 and 1 both cast the argument to String. Any other value casts it to
        // Function1, so one stored object cannot serve every branch.
        switch (this.selector) {
            case 0:
                return bo.app.g6_2.b((String) this.argument);
            case 1:
                return BackgroundInAppMessagePreparer.p((String) this.argument);
            // Sends AddressIntent.OnDialogDismissed to the handler and returns Unit, discarding
            // whatever the handler returns.
            default:
                ((Function1) this.argument).invoke(AddressIntent.OnDialogDismissed.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
