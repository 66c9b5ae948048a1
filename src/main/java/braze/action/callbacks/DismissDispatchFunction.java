/*
 * Captures one argument and a kind, and on invoke either passes the argument to a static call or
 * dismisses it, depending on kind.
 */
package braze.action.callbacks;

import app.compose.runtime.MutableState;
import app.ui.content.ContentDismissible;

import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.steps.StepData;

import io.intercom.android.sdk.survey.ui.questiontype.dropdown.DropDownQuestionKt;

import kotlin.jvm.functions.Function0;

// Runs one of several calls on the captured argument, chosen by kind.
public final class DismissDispatchFunction
    implements Function0 {

    public final Object arg;
    public final int kind;

    public DismissDispatchFunction(Object arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: return BrazeActionParser.j((StepData) arg);
            case 1: {
                ContentDismissible composer = (ContentDismissible) arg;
                composer.dismiss();
                // Returns TRUE unconditionally after dismiss, so the result carries no outcome
                // from the dismissal.
                return Boolean.TRUE;
            }
            // Kinds 2 and up, and negatives, pass a MutableState to DropDownQuestionKt.a.
            default: return DropDownQuestionKt.a((MutableState) arg);
        }
    }
}
