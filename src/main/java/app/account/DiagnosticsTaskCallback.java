/*
 * Picks its action from the constructor int: 0 posts OnTermsAndConditionsClicked to f$1 as an
 * AccountViewModel and returns Unit, and any other value returns D0_2.a called on f$1 as a ku.f_2
 * together with that object's k field.
 */
package app.account;

import account.ui.AccountViewModel;
import account.ui.OnTermsAndConditionsClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mu.D0_2;

public final class DiagnosticsTaskCallback implements Function0 {
  public final /* synthetic */ int f$0;
  public final /* synthetic */ Object f$1;

  public /* synthetic */ DiagnosticsTaskCallback(Object obj, int i) {
    this.f$0 = i;
    this.f$1 = obj;
  }

  @Override
  public final Object invoke() {
    switch (f$0) {
      case 0:
        ((AccountViewModel) this.f$1).onEvent(OnTermsAndConditionsClicked.INSTANCE);
        return Unit.INSTANCE;
      default:
        ku.f_2 target = (ku.f_2) this.f$1;
        // k is read from target when invoke runs, not when the callback is built.
        return D0_2.a(target, target.k);
    }
  }
}
