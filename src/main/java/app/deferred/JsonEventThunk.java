/*
 * Kind 0 describes a JSONObject target. Kind 1 sends the back-button event to a Function1 target,
 * and any other kind sends Close to a CategoryDetailsViewModel target. Both of those return Unit.
 * A target that doesn't match its kind makes the cast throw.
 */
package app.deferred;

import app.core.JsonLogger;

import app.callbacks.BackButtonClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import ui2.CategoryDetailsEvent;
import ui2.CategoryDetailsViewModel;

public final class JsonEventThunk implements Function0 {
    public final int kind;
    public final Object target;

    public JsonEventThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return JsonLogger.describeJson(((JSONObject) target));
            case 1:
                ((Function1) target).invoke(BackButtonClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((CategoryDetailsViewModel) target).onEvent(CategoryDetailsEvent.Close.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
