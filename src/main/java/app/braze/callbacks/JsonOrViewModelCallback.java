/*
 * Function0 that for kind 0 returns i_2.c applied to a stored JSONObject, and for other kinds
 * sends OfferEvent.CloseClick to the view model of a stored retention offer dialog fragment,
 * returning Unit.
 */
package app.braze.callbacks;

import com.braze.support.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.retention.OfferEvent;
import app.retention.RetentionOfferDialogFragment;
import app.retention.RetentionOfferViewModel;

import org.json.JSONObject;

public final class JsonOrViewModelCallback implements Function0 {
    public final int kind;
    public final Object target;

    public JsonOrViewModelCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return i_2.c((JSONObject) this.target);
            // The view model is fetched through the fragment's delegate on each invoke rather than
            // captured at construction.
            default:
                ((RetentionOfferViewModel) ((RetentionOfferDialogFragment) this.target).viewModelDelegate.getValue()).onEvent(OfferEvent.CloseClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
