/*
 * Carries the state, action callback and modifier so that StoryPager can be called again with
 * identical arguments.
 */
package app.story;

import com.melvotec.consumer.feature.story.StoryComposablesKt;
import h0.l1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
* Recomposition callback for StoryPager.
*/
public final class StoryActionContent implements Function2<h0.q_2, Integer, Unit> {
  public final StoryViewState state;
  public final Function1 onAction;
  public final v0.l_2 modifier;

  /**
   * invoke always passes l1_2.a(1), whatever value is given for the trailing int.
   */
  public StoryActionContent(StoryViewState storyViewState, Function1 function1, v0.l_2 modifier2, int n) {
    super();
    this.state = storyViewState;
    this.onAction = function1;
    this.modifier = modifier2;
  }

  @Override
  public Unit invoke(h0.q_2 composer, Integer n) {
    // The incoming Integer is only unboxed, so a null throws NullPointerException and any other
    // value has no effect.
    n.intValue();
    int n2 = l1_2.a(1);
    StoryComposablesKt.StoryPager(this.state, this.onAction, this.modifier, composer, n2);
    return Unit.INSTANCE;
  }
}
