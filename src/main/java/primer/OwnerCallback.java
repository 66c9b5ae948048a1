/*
 * A zero-argument callback that calls the stored PrimerState's onBackClick handler and returns
 * Unit; it fetches the handler anew on each call.
 */
package primer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OwnerCallback implements Function0 {
    public final PrimerState owner;

    public OwnerCallback(PrimerState primerState) {
        this.owner = primerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.owner.getOnBackClick().invoke();
        return Unit.INSTANCE;
    }
}
