/*
 * Three callbacks chosen by mode: mode 0 sends the remove-and-checkout exit action to a Function1,
 * mode 1 posts a result bundle from an address sheet and dismisses it, and other modes return
 * BrazeNotificationActionUtils.h for a String target.
 */
package app.lambdas2;

import android.os.Bundle;

import androidx.fragment.app.D_2;

import com.braze.push.BrazeNotificationActionUtils;

import com.melvotec.consumer.feature.substitutes.ui.SubstitutesAction;

import bundles.BundleBuilder;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import subscriptioncancel.ui.AddressScreen;

public final class ShowSheetAction implements Function0 {
    public final int mode;
    public final Object target;

    public ShowSheetAction(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((Function1) this.target).invoke(SubstitutesAction.OnExitDialogRemoveAndCheckout.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                AddressScreen addressScreen = (AddressScreen) this.target;
                // The bundle holds one entry, result mapped to change, and it is passed with the
                // sheet and the fragment name string to D_2.a before the sheet is dismissed.
                Bundle bundle = BundleBuilder.of(new Pair("result", "change"));
                D_2.a(bundle, addressScreen, "ConfirmDeliveryAddressBottomSheetFragment");
                addressScreen.dismiss();
                return Unit.INSTANCE;
            default:
                return BrazeNotificationActionUtils.h((String) this.target);
        }
    }
}
