package app.account;

import account.ui.AccountViewModel;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Forwards the captured AccountViewModel, modifier and Function1, together with the composer and
 * l1_2.a(1), to ScreenContentKt.ScreenContent on every invoke. This is the same call
 * ActionRowWithCallback makes.
 */
public final class ViewModelActionContent implements Function2 {
  public final /* synthetic */ AccountViewModel f$0;
  public final /* synthetic */ v0.l_2 f$1;
  public final /* synthetic */ Function1 f$2;

  public /* synthetic */ ViewModelActionContent(AccountViewModel accountViewModel, v0.l_2 modifier, Function1 function1, int i) {
    this.f$0 = accountViewModel;
    this.f$1 = modifier;
    this.f$2 = function1;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    h0.q_2 composer = (h0.q_2) obj;
    ((Integer)obj2).getClass();
    // The flag comes from the constant 1 each time, and the Integer argument is cast but not read.
    ScreenContentKt.ScreenContent(this.f$0, this.f$1, this.f$2, composer, l1_2.a(1));
    return Unit.INSTANCE;
  }
}
