/*
 * Replays DashedDividerKt.DashedDivider on every invoke with the composer value and the stored
 * width, height, elevation, color, alpha and expanded values. These are followed by the q_2 first
 * argument, flags from l1_2.a applied to changedFlags with its lowest bit set, and changedExtra
 * passed through unchanged.
 */
package app.ui.callbacks2;

import h0.l1_2;
import h0.q_2;

import v0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes {@code DashedDividerKt.DashedDivider}.
 */
public final class SlideRecomposeCallback implements Function2 {
  public final l_2 composer;
  public final float width;
  public final float height;
  public final float elevation;
  public final long color;
  public final float alpha;
  public final boolean expanded;
  public final int changedFlags;
  public final int changedExtra;
  /**
   * Both flag ints are kept as given, and only changedFlags is altered at call time.
   */
  public SlideRecomposeCallback(l_2 composer, float width, float height, float elevation,
      long color, float alpha, boolean expanded, int changedFlags, int changedExtra) {
    this.composer = composer;
    this.width = width;
    this.height = height;
    this.elevation = elevation;
    this.color = color;
    this.alpha = alpha;
    this.expanded = expanded;
    this.changedFlags = changedFlags;
    this.changedExtra = changedExtra;
  }
  @Override
  public final Object invoke(Object o, Object o2) {
    q_2 composerCompose = (q_2) o;
    ((Number) o2).intValue();
    // For example, changedFlags 4 becomes 4 | 1 = 5 before l1_2.a, while changedExtra is never
    // OR-ed or transformed.
    int i = l1_2.a(this.changedFlags | 1);
    // changedExtra goes last, after the computed flags, so the two ints must not be swapped when
    // editing this call.
    DashedDividerKt.DashedDivider(this.composer, this.width, this.height, this.elevation, this.color, this.alpha, this.expanded, composerCompose, i, this.changedExtra);
    return Unit.INSTANCE;
  }
}
