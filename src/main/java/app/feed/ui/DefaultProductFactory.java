/*
 * A Function0 whose constructor kind chooses between building an initial product state and doing
 * nothing.
 */
package app.feed.ui;

import app.agecheck.AppColors;
import app.deleteaccount.state.PdpViewState;
import app.layout.ListingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultProductFactory implements Function0 {
    public final int kind;

    public DefaultProductFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Each call builds a new PdpViewState with the background color and a ListingState
                // of 0, then returns whatever Yt.x0_2.a makes of it. Any other kind returns Unit.
                return Yt.x0_2.a(new PdpViewState("", AppColors.background, null, new ListingState(0), false, null, null));
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
