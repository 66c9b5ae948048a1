/*
 * One content function serving two screens, chosen by which constructor set kind. The
 * FeatureFlagsViewModel constructor ignores its marker, sets 0 and calls FeatureFlagsContent
 * directly. The WalletActivity constructor sets 1, and behind the inner.q bit test it calls
 * WalletScreen with the activity's WalletViewModel.
 */
package app.featureflags;

import com.melvotec.consumer.feature.wallet.WalletActivity;
import com.melvotec.consumer.feature.wallet.WalletComposables;
import com.melvotec.consumer.feature.wallet.WalletViewModel;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
  public final int kind;
  public final Object owner;

  public ScreenContentLambda(final WalletActivity owner) {
    this.kind = 1;
    this.owner = owner;
  }

  public ScreenContentLambda(final FeatureFlagsViewModel owner, final int __marker) {
    this.kind = 0;
    this.owner = owner;
  }

  @Override public final Object invoke(final Object param1, final Object param2) {
    switch (kind) {
      case 0 ->{
      final FeatureFlagsViewModel vm = (FeatureFlagsViewModel) this.owner;
      final q_2 inner = (q_2) param1;
      ((Integer) param2).getClass();
      FeatureFlagScreensKt.FeatureFlagsContent(vm, inner, l1_2.a(1));
      return Unit.INSTANCE;
      }
      // Reached for kind 1, the only other value either constructor sets.
      default -> {
        final WalletActivity a = (WalletActivity) this.owner;
        final q_2 inner = (q_2) param1;
        final int code = (Integer) param2;
        if (inner.q((code & 1), (code & 3) != 2)) {
          WalletComposables.WalletScreen((WalletViewModel) a.viewModel.getValue(), inner, 0);
        } else {
          inner.F();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
