/*
 * One lambda class serves two call sites. kind chooses between StoryScreen and the SDUI
 * renderComponent, and target and argument are stored as Object and cast back to match kind. Both
 * branches only unbox the composer's Integer and pass l1_2.a(1).
 */
package app.story;

import com.melvotec.consumer.feature.story.StoryComposablesKt;
import com.melvotec.consumer.feature.story.StoryScreenModel;
import h0.l1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.priratro.SduiComponent;
import app.priratro.SduiRendererKt;

/**
* Recomposition callback shared by StoryScreen (kind 0) and the SDUI component renderer.
*/
public final class StoryDispatchContent implements Function2<h0.q_2, Integer, Unit> {
  public final int kind;
  public final Object target;
  public final Object argument;

  /**
   * changed is accepted but not kept, so only kind, target and argument reach invoke.
   */
  public StoryDispatchContent(Object target, int changed, int kind, Object argument) {
    super();
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public Unit invoke(h0.q_2 composer, Integer n) {
    switch (this.kind) {
      case 0: {
        StoryScreenModel screen = (StoryScreenModel) this.target;
        v0.l_2 modifier = (v0.l_2) this.argument;
        n.intValue();
        StoryComposablesKt.StoryScreen(screen, modifier, composer, l1_2.a(1));
        return Unit.INSTANCE;
      }
      // Any kind other than 0, not just 1, takes this branch, so target must be an SduiComponent
      // and argument a Pt.c_2, or the casts throw ClassCastException.
      default: {
        SduiComponent component = (SduiComponent) this.target;
        Pt.c_2 componentMap = (Pt.c_2) this.argument;
        n.intValue();
        int n2 = l1_2.a(1);
        SduiRendererKt.renderComponent(component, componentMap, composer, n2);
        return Unit.INSTANCE;
      }
    }
  }
}
