/*
 * Kind 0 returns y_2.b(); any other kind returns SurveyTopBarComponentKt.b() from the Intercom
 * survey components. No data is captured besides kind.
 */
package app.deferred;

import app.core.y_2;

import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt;

import kotlin.jvm.functions.Function0;

public final class SurveyTopBarSupplier implements Function0<Object> {
    public final int kind;

    public SurveyTopBarSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return y_2.b();
            default:
                return SurveyTopBarComponentKt.b();
        }
    }
}
