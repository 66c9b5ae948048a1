/*
 * Chooses its behaviour by the kind fixed at construction. Kind 0 casts the receiver to d1.L_2,
 * passes it to d1.H_2.d and returns Unit; any other kind, including negative ones, casts the
 * receiver to a List and returns FileActionSheetKt.b's result.
 */
package app.ui.content;

import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchingFunction1 implements Function1 {
    public final int kind;
    public DispatchingFunction1(int kind) { this.kind = kind; }
    @Override
    public final Object invoke(Object receiver) {
        switch (kind) {
            case 0:
                d1.H_2.d((d1.L_2) receiver);
                return Unit.INSTANCE;
            default:
                return FileActionSheetKt.b((List) receiver);
        }
    }
}
