/*
 * Re-runs PlaceholderKt.PlaceholderPreview each time it is invoked, passing the stored composer
 * value, the first invoke argument cast to q_2, and a flags value that l1_2.a computes from the
 * constant 7.
 */
package app.highlight;

import h0.l1_2;
import h0.q_2;

import v0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes {@code PlaceholderKt.PlaceholderPreview}.
 */
public final class DisposeRecomposeCallback implements Function2 {
  public final l_2 composer;
  public DisposeRecomposeCallback(l_2 composer, int additional) {
    this.composer = composer;
  }
  @Override
  public final Object invoke(Object o, Object o2) {
    // The second argument must still be a Number for the cast to succeed, even though only the q_2
    // first argument reaches the call.
    q_2 composerCompose = (q_2) o;
    ((Number) o2).intValue();
    int i = l1_2.a(7);
    PlaceholderKt.PlaceholderPreview(this.composer, composerCompose, i);
    return Unit.INSTANCE;
  }
}
