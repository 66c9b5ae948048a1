/*
 * Wraps one captured object as a no-argument function with three branches chosen by selector. An
 * Application goes to getMessageVersion.V1, an h0.d2_2 state goes to SurveyTopBarComponentKt.d and
 * its result is returned, and a Function0 is run and answered with Unit.
 */
package app.lambda;

import app.lambda.getMessageVersion;

public final class ApplicationOrTopBarThunk implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final java.lang.Object captured;

    public ApplicationOrTopBarThunk(java.lang.Object arg0, int sel) {
        this.selector = sel;
        this.captured = arg0;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (this.selector) {
            case 0: return getMessageVersion.V1((android.app.Application) this.captured);
            case 1:
                h0.d2_2 state = (h0.d2_2) this.captured;
                return io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt.d(state);
            default:
                ((kotlin.jvm.functions.Function0) this.captured).invoke();
                // The callback's own return value is discarded.
                return kotlin.Unit.INSTANCE;
        }
    }
}
