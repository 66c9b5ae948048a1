/*
 * Replays RecentProductsFooterKt.RecentProductsFooter on every invoke with the captured footer
 * state, the zero-argument onAction callback and the composer value, plus the q_2 first argument
 * and flags from l1_2.a(1).
 */
package app.highlight;

import h0.l1_2;
import h0.q_2;

import v0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes {@code RecentProductsFooterKt.RecentProductsFooter}.
 */
public final class PanelRecomposeCallback implements Function2 {
  public final RecentProductsFooterState state;
  public final Function0 onAction;
  public final l_2 composer;
  public PanelRecomposeCallback(RecentProductsFooterState state, Function0 onAction,
      l_2 composer, int additional) {
    this.state = state;
    this.onAction = onAction;
    this.composer = composer;
  }
  @Override
  public final Object invoke(Object o, Object o2) {
    // The first argument must be a q_2 and the second a Number; any other type throws
    // ClassCastException here.
    q_2 composerCompose = (q_2) o;
    ((Number) o2).intValue();
    int i = l1_2.a(1);
    RecentProductsFooterKt.RecentProductsFooter(this.state, this.onAction, this.composer, composerCompose, i);
    return Unit.INSTANCE;
  }
}
