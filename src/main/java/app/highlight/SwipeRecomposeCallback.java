package app.highlight;

import h0.l1_2;
import h0.q_2;

import v0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes {@code RecentOrdersHeaderKt.RecentOrdersHeader}.
 */
public final class SwipeRecomposeCallback implements Function2 {
  public final RecentOrdersHeaderState item;
  public final Function1 onSelect;
  public final l_2 composer;
  public SwipeRecomposeCallback(RecentOrdersHeaderState item, Function1 onSelect, l_2 composer,
      int additional) {
    this.item = item;
    this.onSelect = onSelect;
    this.composer = composer;
  }
  @Override
  public final Object invoke(Object o, Object o2) {
    q_2 composerCompose = (q_2) o;
    ((Number) o2).intValue();
    // The constant 385 goes through l1_2.a unchanged.
    int i = l1_2.a(385);
    // Item, selection callback and composer are passed in the order they were captured.
    RecentOrdersHeaderKt.RecentOrdersHeader(this.item, this.onSelect, this.composer, composerCompose, i);
    return Unit.INSTANCE;
  }
}
