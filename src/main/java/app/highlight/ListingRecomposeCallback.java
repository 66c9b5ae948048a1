/*
 * Holds the request state, handler, onResult callback and composer value, and hands them back to
 * TwoGridProductsKt.TwoGridProducts in that order on every invoke, along with the q_2 first
 * argument and flags from l1_2.a(3073).
 */
package app.highlight;

import h0.l1_2;
import h0.q_2;

import v0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes {@code TwoGridProductsKt.TwoGridProducts}.
 */
public final class ListingRecomposeCallback implements Function2 {
  public final HighlightedTwoGridProductsState request;
  public final Function2 handler;
  public final Function1 onResult;
  public final l_2 composer;
  public ListingRecomposeCallback(HighlightedTwoGridProductsState request, Function2 handler,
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
    TwoGridProductsKt.TwoGridProducts(this.request, this.handler, this.onResult, this.composer, composerCompose, i);
    return Unit.INSTANCE;
  }
}
