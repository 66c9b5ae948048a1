/*
 * Picks its action from the constructor int: 0 posts OnVouchersClicked to f$1 as an
 * AccountViewModel and returns Unit, and any other value casts f$1 to t4.a_2.a_3 and returns its
 * a(":memory:") result.
 */
package app.account;

import account.ui.AccountViewModel;
import account.ui.OnVouchersClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DatabaseOpenCallback implements Function0 {
  public final /* synthetic */ int f$0;
  public final /* synthetic */ Object f$1;

  public /* synthetic */ DatabaseOpenCallback(Object obj, int i) {
    this.f$0 = i;
    this.f$1 = obj;
  }

  @Override
  public final Object invoke() {
    // With 0, f$1 must be an AccountViewModel; otherwise it must be a t4.a_2.a_3, or the cast
    // throws.
    switch (f$0) {
      case 0:
        ((AccountViewModel) this.f$1).onEvent(OnVouchersClicked.INSTANCE);
        return Unit.INSTANCE;
      default:
        Object result = ((t4.a_2.a_3) this.f$1).a(":memory:");
        return result;
    }
  }
}
