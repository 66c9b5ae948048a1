/*
 * Re-runs PlaceholderKt.Placeholder each time it is invoked, passing the stored composer value,
 * the first invoke argument cast to q_2, and a flags value that l1_2.a computes from the constant
 * 1.
 */
package app.highlight;

import h0.l1_2;
import h0.q_2;

import v0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes {@code PlaceholderKt.Placeholder}.
 */
public final class CleanupRecomposeCallback implements Function2 {
  public final l_2 composer;
  public CleanupRecomposeCallback(l_2 composer, int additional) {
    this.composer = composer;
  }
  @Override
  public final Object invoke(Object o, Object o2) {
    // The first argument must be a q_2 and the second a Number, or the casts throw
    // ClassCastException; the second value is not passed on.
    q_2 composerCompose = (q_2) o;
    ((Number) o2).intValue();
    int i = l1_2.a(1);
    PlaceholderKt.Placeholder(this.composer, composerCompose, i);
    return Unit.INSTANCE;
  }
}
