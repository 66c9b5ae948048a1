/*
 * Wraps one captured object as a no-argument function. Selector 0 passes it as an Application to
 * getMessageVersion.P, and any other selector reads through V0.i_2.a on an e0.v2_2 and then
 * returns the constant app.ui.content.D5_2.a.
 */
package app.lambda;

import app.lambda.getMessageVersion;

public final class ApplicationOrSurveyFlagThunk implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final java.lang.Object captured;

    public ApplicationOrSurveyFlagThunk(java.lang.Object arg0, int sel) {
        this.selector = sel;
        this.captured = arg0;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (this.selector) {
            case 0: return getMessageVersion.P((android.app.Application) this.captured);
            default:
                app.ui.content.C5_2 currentValue = (app.ui.content.C5_2) V0.i_2.a((e0.v2_2) this.captured, app.ui.content.F5_2.a);
                return app.ui.content.D5_2.a;
        }
    }
}
