/*
 * Runs one of three deferred tasks on a single stored input, picked by mode: an ArrayList goes to
 * TriggerDataStoreProvider$Companion.i, and a MutableState goes to FinAnswerRowKt.a. For any other
 * mode, the input is itself a Function0 that gets run.
 */
package lambdas;

import com.braze.storage.TriggerDataStoreProvider$Companion;

import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MixedTaskRunner implements Function0 {
    public final int mode;
    public final Object input;

    public MixedTaskRunner(Object input, int mode) {
        this.mode = mode;
        this.input = input;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return TriggerDataStoreProvider$Companion.i((ArrayList) this.input);
            case 1:
                return FinAnswerRowKt.a((compose.MutableState) this.input);
            default:
                ((Function0) this.input).invoke();
                // The wrapped function's own result is dropped, and Unit is returned instead.
                return Unit.INSTANCE;
        }
    }
}
