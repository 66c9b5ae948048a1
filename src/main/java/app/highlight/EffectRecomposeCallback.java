/*
 * Holds the request state, the two-argument handler, the onResult callback and the composer value,
 * and hands them back to ThreeGridProductsKt.ThreeGridProducts in that order on every invoke,
 * together with the q_2 first argument and flags from l1_2.a(3073).
 */
package app.highlight;

import h0.l1_2;
import h0.q_2;

import v0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes {@code ThreeGridProductsKt.ThreeGridProducts}.
 */
public final class EffectRecomposeCallback implements Function2 {
  public final HighlightedThreeGridProductsState request;
  public final Function2 handler;
  public final Function1 onResult;
  public final l_2 composer;
  public EffectRecomposeCallback(HighlightedThreeGridProductsState request, Function2 handler,
      Function1 onResult, l_2 composer, int additional) {
    this.request = request;
    this.handler = handler;
    this.onResult = onResult;
    this.composer = composer;
  }
  @Override
  public final Object invoke(Object o, Object o2) {
    // A first argument that is not a q_2, or a second that is not a Number, makes invoke throw
    // ClassCastException before the composable runs.
    q_2 composerCompose = (q_2) o;
    ((Number) o2).intValue();
    int i = l1_2.a(3073);
    ThreeGridProductsKt.ThreeGridProducts(this.request, this.handler, this.onResult, this.composer, composerCompose, i);
    return Unit.INSTANCE;
  }
}
