/*
 * Stores a text, a long color and a modifier, and each invoke passes them, the composer and
 * l1_2.a(385) to AccountMenuKt.SubtitleText.
 */
package app.account;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// TextWithColorContent: subtitle text with a given color
public final class TextWithColorContent implements Function2 {

  public final String text;
  public final long color;
  public final v0.l_2 modifier;

  public TextWithColorContent(String text, long color, v0.l_2 modifier, int flags) {
    this.text = text;
    this.color = color;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    h0.q_2 composer = (h0.q_2) obj;
    ((Integer) obj2).getClass();

    // Built from the fixed value 385 on every call, so it does not depend on anything captured.
    int changed = l1_2.a(385);

    AccountMenuKt.SubtitleText(
        this.text,
        this.color,
        this.modifier,
        composer, changed);

    return Unit.INSTANCE;
  }
}
