/*
 * Receives a float and passes it to player.w only when muted was true at construction, and
 * otherwise does nothing.
 */
package app.story;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoryVolumeListener implements Function1<Float, Unit> {
  public final boolean muted;
  public final h0.A0_2 player;

  public StoryVolumeListener(boolean muted, h0.A0_2 player) {
    super();
    this.muted = muted;
    this.player = player;
  }
  
  @Override
  public Unit invoke(Float f) {
    final float floatValue = f.floatValue();
    // A null Float throws NullPointerException on unboxing before this check is reached.
    if (this.muted) {
      this.player.w(floatValue);
    }
    return Unit.INSTANCE;
  }
}
