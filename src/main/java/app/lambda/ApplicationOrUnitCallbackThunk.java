/*
 * Wraps one captured object as a no-argument function. Selector 0 passes it as an Application to
 * getMessageVersion.K, 1 stores Unit into an h0.D0_2, and any other selector calls a Function1
 * with OnResume. Both non-Application branches return Unit.
 */
package app.lambda;

import app.lambda.getMessageVersion;

public final class ApplicationOrUnitCallbackThunk implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final java.lang.Object captured;

    public ApplicationOrUnitCallbackThunk(java.lang.Object arg0, int sel) {
        this.selector = sel;
        this.captured = arg0;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (this.selector) {
            case 0: return getMessageVersion.K((android.app.Application) this.captured);
            case 1:
                h0.D0_2 mutableState = (h0.D0_2) this.captured;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // The value written is the same Unit singleton on every call.
                mutableState.setValue(unit);
                return unit;
            default:
                ((kotlin.jvm.functions.Function1) this.captured).invoke(app.category.detail.OnResume.INSTANCE);
                // Unit is returned whatever the callback itself returns.
                return kotlin.Unit.INSTANCE;
        }
    }
}
