/*
 * A two-argument composable callback that calls SelectionHandles.handle with the stored enabled
 * flag, text direction and selection manager. It ignores the incoming integer and passes changed
 * flags built from the stored flags with bit 0 set.
 */
package ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

import textstyle.TextDirection;

public final class ContentFactory implements Function2 {
  public final boolean enabled;

  public final TextDirection state;

  public final SelectionManager content;

  public final int flags;

  public ContentFactory(boolean enabled, TextDirection state,
                 SelectionManager content, int flags) {
    this.enabled = enabled;
    this.state = state;
    this.content = content;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    Composer composer = (Composer) p0;
    ((Integer) p1).intValue();
    SelectionHandles.handle(enabled, state, content, composer,
        ChangedFlags.update(flags | 1));
    return Unit.INSTANCE;
  }
}
