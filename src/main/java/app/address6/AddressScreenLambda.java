/*
 * Function2 that draws the address screen. When q accepts the bits of its Integer argument, it
 * passes the activity's view model, cast to AddressViewModel, with x1_2.c to AddressScreen;
 * otherwise it calls only F.
 */
package app.address6;

import E.O_2;
import E.x1_2;

import com.melvotec.consumer.feature.address.v2.AddressActivity;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.address7.AddressScreenKt;

public final class AddressScreenLambda implements Function2 {
    public final AddressActivity activity;

    public AddressScreenLambda(AddressActivity addressActivity) {
        this.activity = addressActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int intValue = ((Integer) obj2).intValue();
        int flags = AddressActivity.NONE;
        // For an Integer of 2, q gets 0 and false because (2 & 3) == 2; for 3, it gets 1 and true.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            O_2 alignment = x1_2.c;
            AddressScreenKt.AddressScreen((AddressViewModel) this.activity.viewModel.getValue(), alignment, composer, 48);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
