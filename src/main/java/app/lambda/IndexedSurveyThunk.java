/*
 * A no-argument function with no captured object. Selector 0 returns the result of
 * getMessageVersion.k1, and any other selector returns the result of SurveyComponentKt.a.
 */
package app.lambda;

import app.lambda.getMessageVersion;

public final class IndexedSurveyThunk implements kotlin.jvm.functions.Function0 {
    public final int selector;

    public IndexedSurveyThunk(int sel) {
        this.selector = sel;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (this.selector) {
            case 0: return getMessageVersion.k1();
            default: return io.intercom.android.sdk.survey.ui.components.SurveyComponentKt.a();
        }
    }
}
