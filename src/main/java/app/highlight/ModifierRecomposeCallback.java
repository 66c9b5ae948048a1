/*
 * Replays RecentOrdersKt.RecentOrdersList on every invoke with the captured state, the onChange
 * and onDismiss callbacks, the ImpressionScrollListener config and the composer value, followed by
 * the q_2 first argument and flags from l1_2.a(24577); nothing is recomputed between calls.
 */
package app.highlight;

import app.preload.ImpressionScrollListener;

import h0.l1_2;
import h0.q_2;

import v0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes {@code RecentOrdersKt.RecentOrdersList}.
 */
public final class ModifierRecomposeCallback implements Function2 {
  public final RecentOrdersItemState state;
  public final Function1 onChange;
  public final Function1 onDismiss;
  public final ImpressionScrollListener config;
  public final l_2 composer;
  /**
   * The two Function1 callbacks are stored in the order given and passed on in the same order, so
   * swapping the arguments here swaps their roles in the list.
   */
  public ModifierRecomposeCallback(RecentOrdersItemState state, Function1 onChange, Function1 onDismiss,
      ImpressionScrollListener config, l_2 composer, int additional) {
    this.state = state;
    this.onChange = onChange;
    this.onDismiss = onDismiss;
    this.config = config;
    this.composer = composer;
  }
  @Override
  public final Object invoke(Object o, Object o2) {
    // invoke needs a q_2 as its first argument and a Number as its second, or it throws
    // ClassCastException.
    q_2 composerCompose = (q_2) o;
    ((Number) o2).intValue();
    int i = l1_2.a(24577);
    RecentOrdersKt.RecentOrdersList(this.state, this.onChange, this.onDismiss, this.config, this.composer, composerCompose, i);
    return Unit.INSTANCE;
  }
}
