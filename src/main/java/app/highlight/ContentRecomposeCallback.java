/*
 * Holds the inputs for RecentOrdersKt.OrderTile and replays them on every invoke, in the order
 * title, color, style, size, subtitle and composer, followed by the q_2 first argument and the
 * flags value from l1_2.a(196609).
 */
package app.highlight;

import app.orderagain2.TileSource;

import h0.l1_2;
import h0.q_2;

import v0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes {@code RecentOrdersKt.OrderTile}.
 */
public final class ContentRecomposeCallback implements Function2 {
  public final String title;
  public final long color;
  public final TileSource style;
  public final int size;
  public final String subtitle;
  public final l_2 composer;
  /**
   * All six fields are final and set once here, so every later invoke replays exactly these
   * values.
   */
  public ContentRecomposeCallback(String title, long color, TileSource style, int size,
      String subtitle, l_2 composer, int additional) {
    this.title = title;
    this.color = color;
    this.style = style;
    this.size = size;
    this.subtitle = subtitle;
    this.composer = composer;
  }
  @Override
  public final Object invoke(Object o, Object o2) {
    // invoke throws ClassCastException unless it gets a q_2 first and a Number second.
    q_2 composerCompose = (q_2) o;
    ((Number) o2).intValue();
    int i = l1_2.a(196609);
    RecentOrdersKt.OrderTile(this.title, this.color, this.style, this.size, this.subtitle, this.composer, composerCompose, i);
    return Unit.INSTANCE;
  }
}
