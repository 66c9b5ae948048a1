/*
 * A zero-argument callback with a body chosen by kind. Kind 0 runs target as an optional Function0
 * and returns Unit. Kind 1 returns the result of i7_2.a for target cast to a List. Any other kind
 * sends OnBackClicked to target as a Function1 sink and returns Unit.
 */
package app.ui.callbacks2;

import app.core.i7_2;

import com.melvotec.consumer.feature.notificationprimer.NotificationPrimerViewEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Function0 whose body is chosen by {@code kind}; {@code target} holds the captured value.
 */
public final class DispatchThunk implements Function0 {
  public final int kind;
  public final Object target;
  public DispatchThunk(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        Object target = this.target;
        Function0 callback = (Function0) target;
        // Only this branch accepts a null target, treating it as a no-op; the default branch would
        // throw NullPointerException on null.
        if (callback != null) {
          callback.invoke();
        }
        return Unit.INSTANCE;
      case 1:
        // This branch's result is i7_2.a's value, not Unit, and target must be a List or the cast
        // throws.
        return i7_2.a((List) this.target);
      default:
        Object target1 = this.target;
        Function1 sink = (Function1) target1;
        sink.invoke(NotificationPrimerViewEvent.OnBackClicked.INSTANCE);
        return Unit.INSTANCE;
    }
  }
}
