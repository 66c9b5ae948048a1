/*
 * Picks its action from the int given at construction: 0 posts OnBadgesClicked to f$1 as an
 * AccountViewModel and returns Unit, and any other value returns BrazeUser.Q applied to f$1 as a
 * String.
 */
package app.account;

import account.ui.AccountViewModel;
import account.ui.OnBadgesClicked;

import com.braze.BrazeUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrazeUserQueryCallback implements Function0 {
  public final /* synthetic */ int f$0;
  public final /* synthetic */ Object f$1;

  public /* synthetic */ BrazeUserQueryCallback(Object obj, int i) {
    this.f$0 = i;
    this.f$1 = obj;
  }

  @Override
  public final Object invoke() {
    // f$1 must have the type the chosen branch casts to, or invoke throws ClassCastException.
    switch (f$0) {
      case 0:
        ((AccountViewModel) this.f$1).onEvent(OnBadgesClicked.instance);
        return Unit.INSTANCE;
      default:
        Object braze_user = BrazeUser.Q((String) this.f$1);
        return braze_user;
    }
  }
}
