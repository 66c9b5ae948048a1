/*
 * Replays VoucherComposeKt.VoucherDetailPanel on every invoke with the captured VoucherUiModel,
 * the onDismiss and onConfirm callbacks and the composer value, plus the q_2 first argument and
 * flags from l1_2.a(1).
 */
package app.ui.callbacks2;

import h0.l1_2;
import h0.q_2;

import v0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes {@code VoucherComposeKt.VoucherDetailPanel}.
 */
public final class StateRecomposeCallback implements Function2 {
  public final VoucherUiModel state;
  public final Function0 onDismiss;
  public final Function0 onConfirm;
  public final l_2 composer;
  /**
   * onDismiss and onConfirm are both Function0, so the compiler will not catch them being passed
   * in the wrong order.
   */
  public StateRecomposeCallback(VoucherUiModel state, Function0 onDismiss, Function0 onConfirm,
      l_2 composer, int i) {
    this.state = state;
    this.onDismiss = onDismiss;
    this.onConfirm = onConfirm;
    this.composer = composer;
  }
  @Override
  public final Object invoke(Object o, Object o2) {
    // The first argument must be a q_2 and the second a Number, or the casts throw
    // ClassCastException.
    q_2 composerCompose = (q_2) o;
    ((Number) o2).intValue();
    int i = l1_2.a(1);
    VoucherComposeKt.VoucherDetailPanel(this.state, this.onDismiss, this.onConfirm, this.composer, composerCompose, i);
    return Unit.INSTANCE;
  }
}
