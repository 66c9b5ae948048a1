/*
 * Dispatches on a selector with three cases to a static call that takes the stored argument, and
 * returns that call's result.
 */
package app.deferred;

import android.app.Application;

import app.lambda.getMessageVersion;

import app.core.y3_2;

import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;

import kotlin.jvm.functions.Function0;

public final class DatePickerThunk implements Function0 {
    public final Object argument;
    public final int selector;

    public DatePickerThunk(Object obj, int i) {
        this.selector = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 casts the argument to y3_2 and 1 casts it to Application. Any other value
        // casts it to h0.D0_2 for DatePickerQuestionKt.i.
        switch (this.selector) {
            case 0:
                return y3_2.a((y3_2) this.argument);
            case 1:
                return getMessageVersion.O0((Application) this.argument);
            default:
                return DatePickerQuestionKt.i((h0.D0_2) this.argument);
        }
    }
}
