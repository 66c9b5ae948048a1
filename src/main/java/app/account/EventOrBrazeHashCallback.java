/*
 * Picks its action from the constructor int: 0 posts OnGiveFeedbackClicked to f$1 as an
 * AccountViewModel and returns Unit, and any other value returns BrazeUser.H applied to f$1 as a
 * String.
 */
package app.account;

import account.ui.AccountViewModel;
import account.ui.OnGiveFeedbackClicked;

import com.braze.BrazeUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventOrBrazeHashCallback implements Function0 {
  public final /* synthetic */ int f$0;
  public final /* synthetic */ Object f$1;

  public /* synthetic */ EventOrBrazeHashCallback(Object obj, int i) {
    this.f$0 = i;
    this.f$1 = obj;
  }

  @Override
  public final Object invoke() {
    // f$1 must have the type the chosen branch casts to, or invoke throws ClassCastException.
    switch (f$0) {
      case 0:
        ((AccountViewModel) this.f$1).onEvent(OnGiveFeedbackClicked.INSTANCE);
        return Unit.INSTANCE;
      default:
        Object braze_user = BrazeUser.H((String) this.f$1);
        return braze_user;
    }
  }
}
