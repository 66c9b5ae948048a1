/*
 * Clean-up action that first marks the shared playing state false, then calls f() and then g() on
 * the player.
 */
package app.story;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoryPlayerReleaseAction implements Function0<Unit> {
  public final ExoPlayer player;
  public final h0.D0_2 isPlaying;

  public StoryPlayerReleaseAction(ExoPlayer exoPlayer, h0.D0_2 mutableState) {
    super();
    this.player = exoPlayer;
    this.isPlaying = mutableState;
  }

  @Override
  public Unit invoke() {
    this.isPlaying.setValue(Boolean.FALSE);
    // The ExoPlayer is held in a U2.C_2 variable, so both calls go through that type.
    U2.C_2 mediaPlayer = this.player;
    mediaPlayer.f();
    mediaPlayer.g();
    return Unit.INSTANCE;
  }
}
