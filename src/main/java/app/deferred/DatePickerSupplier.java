/*
 * Defers one of three calls by id, each on one captured object. Id 0 passes a y3_2 to y3_2.b, id 1
 * passes an Application to getMessageVersion.B1, and any other id passes a D0_2 to
 * DatePickerQuestionKt.f. A captured object that does not fit its id makes the cast throw.
 */
package app.deferred;

import android.app.Application;

import app.lambda.getMessageVersion;

import app.core.y3_2;

import h0.D0_2;

import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;

import kotlin.jvm.functions.Function0;

public final class DatePickerSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ DatePickerSupplier(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return y3_2.b((y3_2) this.f$0);
            case 1:
                return getMessageVersion.B1((Application) this.f$0);
            default:
                return DatePickerQuestionKt.f((D0_2) this.f$0);
        }
    }
}
