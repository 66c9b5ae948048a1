/*
 * Each invoke sends ChipClicked.INSTANCE to the held ReferralViewModel and returns Unit, so the
 * event can be passed around as a no-argument handler.
 */
package app.checkout;

import app.feature.referfriend.ReferralViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateCallback implements Function0 {
   public final ReferralViewModel viewModel;

   public NavigateCallback(ReferralViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      this.viewModel.onEvent(ChipClicked.INSTANCE);
      return Unit.INSTANCE;
   }
}
