/*
 * Function2 that calls AddressScreen again with the view model and session captured at
 * construction, using the composer it receives.
 */
package app.address7;

import address.AddressViewModel;

import h0.Composer;
import h0.l1_2;

import v0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda: runs AddressScreen again with the captured view model and modifier.
public final class ComposeBannerWrapper implements Function2 {
    public final AddressViewModel banner;
    public final l_2 session;

    public ComposeBannerWrapper(AddressViewModel banner, l_2 session, int spare) {
        this.banner = banner;
        this.session = session;
    }

    @Override
    public Object invoke(Object composer, Object i) {
        ((Integer) i).intValue();
        // The value is fixed at 49 rather than taken from the incoming integer, so every re-run
        // passes the same result of l1_2.a to AddressScreen.
        int i2 = l1_2.a(49);
        AddressScreenKt.AddressScreen(this.banner, this.session, (Composer) composer, i2);
        return Unit.INSTANCE;
    }
}
