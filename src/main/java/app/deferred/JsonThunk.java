/*
 * Defers one of four actions by kind. Kind 0 passes a JSONObject to cg_2.b, and kind 1 reads a
 * scroll value. Kind 2 wraps a ProductDetailTracking in a SliderModel. Other kinds report a
 * dismissed snackbar to a ZenteRioViewModel.
 */
package app.deferred;

import app.lambdas.ProductDetailTracking;

import textfield.SliderModel;

import app.core.cg_2;

import layout.ScrollController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import com.melvotec.consumer.feature.zenterio.v2.ScreenEvent;
import com.melvotec.consumer.feature.zenterio.v2.ZenteRioViewModel;

public final class JsonThunk implements Function0 {
    public final int kind;
    public final Object arg;

    public JsonThunk(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The type of arg depends on kind: JSONObject for 0, ScrollController for 1,
        // ProductDetailTracking for 2, and ZenteRioViewModel otherwise. A mismatch
        // throws ClassCastException.
        switch(this.kind) {
            case 0:
                return cg_2.b((JSONObject) this.arg);
            case 1:
                // The current scroll value is read at call time, not captured when the thunk is
                // built.
                return ((ScrollController) this.arg).scroll.current();
            case 2:
                ProductDetailTracking tracking = (ProductDetailTracking) this.arg;
                // A new SliderModel is built on every invoke, so two calls never return the same
                // instance.
                return new SliderModel(tracking);
            default:
                ((ZenteRioViewModel) this.arg).onEvent(ScreenEvent.OnSnackbarDismissed.instance);
                return Unit.INSTANCE;
        }
    }
}
