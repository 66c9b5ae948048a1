package app.logging2;

import app.ui.content.CloseableResource;

import com.melvotec.consumer.feature.subscriptionplans.PaymentEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Runs one of several deferred actions, chosen by {@code selector}, on {@code target}. */
public final class DispatchingAction implements Function0<Object> {
  /**
   * With 0 the target is a PrefixedLogger and invoke returns its tagged tracer message. With 1 the
   * target is a CloseableResource that gets closed. With any other value the target is a Function1
   * that receives BackClickedEvent. A target that doesn't match its selector throws
   * ClassCastException.
   */
  public final int selector;
  public final Object target;

  public DispatchingAction(final Object target, final int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override public final Object invoke() {
    switch (this.selector) {
      case 0 ->{
        return PrefixedLogger.withPrefix(((PrefixedLogger) this.target).tag, "Error while finalizing DDTracer.");
      }
      case 1 ->{
        ((CloseableResource) this.target).close();
        return Unit.INSTANCE;
      }
      default -> {
        ((Function1) this.target).invoke(PaymentEvent.BackClickedEvent.INSTANCE);
        return Unit.INSTANCE;
      }
    }
  }
}
