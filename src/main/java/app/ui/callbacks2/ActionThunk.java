/*
 * A zero-argument callback whose body depends on kind. Kind 0 runs target as an optional
 * Function0. Kind 1 builds a flow chain from a NavBarViewModel: the cart repository's observe()
 * result is wrapped in Y_2 with a NavBarLocationMismatchHandler, mapped by NavBarMappedFlow and
 * combined with a NavBarFlowForwarder in u_2. Any other kind sends OnNotNowClicked to a Function1
 * sink.
 */
package app.ui.callbacks2;

import Yt.Y_2;
import Yt.l0_2;
import Yt.u_2;

import app.navbar.NavBarFlowForwarder;
import app.navbar.NavBarLocationMismatchHandler;
import app.navbar.NavBarMappedFlow;

import com.melvotec.consumer.feature.navbar.NavBarViewModel;
import com.melvotec.consumer.feature.notificationprimer.NotificationPrimerViewEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Function0 whose body is chosen by {@code kind}; {@code target} holds the captured value.
 */
public final class ActionThunk implements Function0 {
  public final int kind;
  public final Object target;
  /**
   * target's runtime type must fit kind: a nullable Function0 for 0, a NavBarViewModel for 1, and
   * a Function1 otherwise.
   */
  public ActionThunk(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        Object target = this.target;
        Function0 callback = (Function0) target;
        // A null target is allowed only in this branch and makes the call a no-op; with kind 1 or
        // any other kind, a null target throws NullPointerException.
        if (callback != null) {
          callback.invoke();
        }
        return Unit.INSTANCE;
      case 1:
        Object target0 = this.target;
        NavBarViewModel viewModel = (NavBarViewModel) target0;
        // Each call creates new handler, mapper and forwarder objects around the result of
        // observe().
        l0_2 flow = viewModel.cartRepository.observe();
        NavBarLocationMismatchHandler handler = new NavBarLocationMismatchHandler(viewModel, null);
        Y_2 source = new Y_2(flow, handler);
        NavBarMappedFlow mapped = new NavBarMappedFlow(source, viewModel);
        NavBarFlowForwarder forwarder = new NavBarFlowForwarder(viewModel, null);
        // Unlike the other branches, this one returns the built u_2 object rather than Unit, so
        // callers that need the chain must keep the return value.
        return new u_2(mapped, forwarder);
      default:
        Object target1 = this.target;
        Function1 sink = (Function1) target1;
        sink.invoke(NotificationPrimerViewEvent.OnNotNowClicked.INSTANCE);
        return Unit.INSTANCE;
    }
  }
}
