/*
 * Forwards a subscription card's current status to a one-argument callback each time it is
 * invoked, then returns Unit.
 */
package app.account;

import app.account.state.SubscriptionCardWithStatus;
import app.account.state.SubscriptionStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ForwardStateCallback implements Function0 {
  public final /* synthetic */ SubscriptionCardWithStatus f$0;
  public final /* synthetic */ Function1 f$1;

  /**
   * The callback comes first and the card second, the reverse of the field numbering.
   */
  public /* synthetic */ ForwardStateCallback(Function1 function1, SubscriptionCardWithStatus subscriptionCardWithStatus) {
    this.f$1 = function1;
    this.f$0 = subscriptionCardWithStatus;
  }

  @Override
  public final Object invoke() {
    // Read at call time, so the callback receives whatever getSubscriptionStatus returns when
    // invoke runs, not the value at construction.
    SubscriptionStatus subscriptionStatus = this.f$0.getSubscriptionStatus();
    this.f$1.invoke(subscriptionStatus);
    return Unit.INSTANCE;
  }
}
