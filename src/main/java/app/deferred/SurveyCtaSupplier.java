/*
 * Makes three no-argument calls picked by kind: 0 returns xf_2.a(), 1 returns
 * getMessageVersion.A0(), and any other value returns SurveyCtaButtonComponentKt.c() from the
 * Intercom survey UI.
 */
package app.deferred;

import app.lambda.getMessageVersion;

import app.core.xf_2;

import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt;

import kotlin.jvm.functions.Function0;

public final class SurveyCtaSupplier implements Function0<Object> {
    public final int kind;

    public SurveyCtaSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return xf_2.a();
            case 1:
                return getMessageVersion.A0();
            default:
                return SurveyCtaButtonComponentKt.c();
        }
    }
}
