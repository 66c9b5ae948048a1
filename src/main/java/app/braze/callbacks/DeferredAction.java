/*
 * Defers one of three actions until invoke() runs, with kind choosing how target is cast: kind 0
 * returns BrazeImageUtils.e of an ImageView, kind 1 passes AddressAction.NewAddress to a Function1
 * listener, and any other kind calls a Function0. A target of the wrong type throws
 * ClassCastException.
 */
package app.braze.callbacks;

import android.widget.ImageView;

import app.addressbook.AddressAction;

import com.braze.support.BrazeImageUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ImageView imageView = (ImageView) this.target;
                return BrazeImageUtils.e(imageView);
            case 1:
                Function1 listener = (Function1) this.target;
                listener.invoke(AddressAction.NewAddress.INSTANCE);
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.target;
                // Only the default branch tolerates a null target; the call is skipped there and
                // Unit is still returned.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
