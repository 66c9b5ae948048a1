package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubmitStringCallback implements Function1 {
  public final Function0 action;

  public SubmitStringCallback(Function0 action) {
    this.action = action;
  }

  @Override
  public final Object invoke(Object value) {
    // A non-String argument throws ClassCastException, and null passes the cast. Whatever text
    // arrives, only action runs.
    String text = (String) value;
    this.action.invoke();
    return Unit.INSTANCE;
  }
}
