/*
 * A two-argument composable callback that renders ContentContainer with the held modifier and
 * content on the given composer. It ignores the incoming integer and passes changed flags built
 * from 49.
 */
package ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambda;

import modifier.Modifier2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class CartRecommendationsResult implements Function2 {

  public final Modifier2 modifier;
  public final ComposableLambda content;

  public CartRecommendationsResult(Modifier2 modifier, ComposableLambda content, int composableFlags) {
    this.modifier = modifier;
    this.content = content;
  }
  @Override
  public Object invoke(Object p0, Object p1) {
    Composer composer = (Composer) p0;
    ((Integer) p1).intValue();
    ContentContainer.render(modifier, content, composer, ChangedFlags.update(49));
    return Unit.INSTANCE;
  }
}
