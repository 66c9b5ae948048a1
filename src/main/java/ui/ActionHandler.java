/*
 * A two-argument callback that does one of two jobs, chosen by the constructor that built it. Kind
 * 0 renders the held composable lambda with the given composer and changed flags derived from 7.
 * Kind 1 wraps the two arguments, as a Boolean and an Integer, in a ToggleSubCategoryGrid and
 * passes it to the held one-argument function.
 */
package ui;

import app.category.detail.ToggleSubCategoryGrid;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambda;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ActionHandler implements Function2 {
  public final Function target;

  public final int kind;

  public ActionHandler(ComposableLambda composable, int composableFlags) {
    kind = 0;
    target = composable;
  }

  public ActionHandler(Function1 onAction) {
    kind = 1;
    target = onAction;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    switch (kind) {
      case 0:
        ComposableLambda composable = (ComposableLambda) target;
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        CheckoutUseCase.render(
            composable,
            composer,
            ChangedFlags.update(7));

        break;
      default:
        ((Function1) target).invoke(
            new ToggleSubCategoryGrid((Boolean) p0, (Integer) p1));
    }

    return Unit.INSTANCE;
  }
}
