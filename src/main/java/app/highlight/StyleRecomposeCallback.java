/*
 * Replays RecentOrdersKt.StatusBadge on every invoke with the captured TileSource and composer
 * value, the q_2 first argument, and flags derived from the stored changedFlags with its lowest
 * bit forced on.
 */
package app.highlight;

import app.orderagain2.TileSource;

import h0.l1_2;
import h0.q_2;

import v0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes {@code RecentOrdersKt.StatusBadge}.
 */
public final class StyleRecomposeCallback implements Function2 {
  public final TileSource style;
  public final l_2 composer;
  public final int changedFlags;
  public StyleRecomposeCallback(TileSource style, l_2 composer, int changedFlags) {
    this.style = style;
    this.composer = composer;
    this.changedFlags = changedFlags;
  }
  @Override
  public final Object invoke(Object o, Object o2) {
    q_2 composerCompose = (q_2) o;
    ((Number) o2).intValue();
    // OR-ing with 1 sets only the lowest bit: changedFlags 6 becomes 7, while 5 stays 5, before
    // l1_2.a is applied.
    int i = l1_2.a(this.changedFlags | 1);
    RecentOrdersKt.StatusBadge(this.style, this.composer, composerCompose, i);
    return Unit.INSTANCE;
  }
}
