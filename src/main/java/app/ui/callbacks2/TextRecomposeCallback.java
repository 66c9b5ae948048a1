/*
 * Replays VoucherComposeKt.VoucherText on every invoke with the stored text, value, composer,
 * width and height. These are followed by the q_2 first argument, flags from l1_2.a applied to
 * changedFlags with the lowest bit set, and changedExtra unchanged.
 */
package app.ui.callbacks2;

import h0.l1_2;
import h0.q_2;

import v0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes {@code VoucherComposeKt.VoucherText}.
 */
public final class TextRecomposeCallback implements Function2 {
  public final String text;
  public final long value;
  public final l_2 composer;
  public final int width;
  public final int height;
  public final int changedFlags;
  public final int changedExtra;
  public TextRecomposeCallback(String text, long value, l_2 composer, int width, int height,
      int changedFlags, int changedExtra) {
    this.text = text;
    this.value = value;
    this.composer = composer;
    this.width = width;
    this.height = height;
    this.changedFlags = changedFlags;
    this.changedExtra = changedExtra;
  }
  @Override
  public final Object invoke(Object o, Object o2) {
    q_2 composerCompose = (q_2) o;
    ((Number) o2).intValue();
    // Setting the lowest bit leaves odd values alone and adds one to even ones: 2 becomes 3, and 3
    // stays 3.
    int i = l1_2.a(this.changedFlags | 1);
    // The argument order differs from the fields' names: the composer value sits between value and
    // width, and changedExtra comes after the computed flags.
    VoucherComposeKt.VoucherText(this.text, this.value, this.composer, this.width, this.height, composerCompose, i, this.changedExtra);
    return Unit.INSTANCE;
  }
}
