/*
 * Replays VoucherComposeKt.ApplyButtonLoading on every invoke with the captured enabled and
 * visible flags and the onClick callback, plus the q_2 first argument and flags from l1_2.a(1);
 * unlike the sibling callbacks, it stores no l_2 value.
 */
package app.ui.callbacks2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes {@code VoucherComposeKt.ApplyButtonLoading}.
 */
public final class FlagRecomposeCallback implements Function2 {
  public final boolean enabled;
  public final boolean visible;
  public final Function0 onClick;
  public FlagRecomposeCallback(boolean enabled, boolean visible, Function0 onClick, int i) {
    this.enabled = enabled;
    this.visible = visible;
    this.onClick = onClick;
  }
  @Override
  public final Object invoke(Object o, Object o2) {
    // invoke throws ClassCastException unless it gets a q_2 first and a Number second.
    q_2 composerCompose = (q_2) o;
    ((Number) o2).intValue();
    int i = l1_2.a(1);
    VoucherComposeKt.ApplyButtonLoading(this.enabled, this.visible, this.onClick, composerCompose, i);
    return Unit.INSTANCE;
  }
}
