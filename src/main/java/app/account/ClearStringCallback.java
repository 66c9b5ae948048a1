package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearStringCallback implements Function1 {
  public final /* synthetic */ Function0 f$0;

  public /* synthetic */ ClearStringCallback(Function0 function0) {
    this.f$0 = function0;
  }

  @Override
  public final Object invoke(Object obj) {
    // A non-String argument throws ClassCastException, and null passes the cast. Whatever text
    // arrives, only f$0 runs.
    String text = (String) obj;
    this.f$0.invoke();
    return Unit.INSTANCE;
  }
}
