/*
 * A no-argument callback whose action is picked by kind. It casts target to the type that kind
 * needs, so a mismatched target throws ClassCastException.
 */
package app.inject;

import com.melvotec.consumer.feature.productlist.ProductListEvent;
import com.melvotec.consumer.feature.productlist.ProductListFragment;
import com.melvotec.consumer.feature.userupdatename.UpdateNameEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FragmentActionThunk implements Function0 {
    public final int kind;
    public final Object target;

    public FragmentActionThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 needs a ProductListFragment and sends SelectAddressClicked to its view model.
            case 0:
                ((ProductListFragment) target).getViewModel().onEvent(
                        ProductListEvent.SelectAddressClicked.INSTANCE);
                return Unit.INSTANCE;
            // Any other kind treats target as a one-argument function and passes it a
            // LastNameChanged event with an empty name.
            default:
                ((Function1) target).invoke(new UpdateNameEvent.LastNameChanged(""));
                return Unit.INSTANCE;
        }
    }
}
