/*
 * Compose body for the refer-friend fragment. It takes the composer and change flags, returns
 * Unit, and reads the view model through the fragment's viewModel holder each time it runs.
 */
package app.feature.referfriend;

import app.checkout.VoucherScreenKt;

import com.melvotec.consumer.feature.userprofile.referfriend.ReferFriendFragment;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose content of {@link ReferFriendFragment}: renders
 * {@link VoucherScreenKt#VoucherScreen} with the fragment's view model.
 */
public final class ReferFriendContent implements Function2<q_2, Integer, Unit> {
    public final ReferFriendFragment fragment;

    public ReferFriendContent(ReferFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(q_2 composer, Integer num) {
        int changed = num;
        // Passes bit 0 of changed and whether bits 0–1 differ from 2. For example, changed = 6
        // gives 0 and false, and changed = 3 gives 1 and true. A true result renders the screen;
        // otherwise F() is called.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            // The holder's value must be a ReferFriendViewModel, or the cast throws
            // ClassCastException.
            VoucherScreenKt.VoucherScreen((ReferFriendViewModel) fragment.viewModel.getValue(), composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
