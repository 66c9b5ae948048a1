/*
 * Drives an ExoPlayer from its owner's lifecycle events: ON_STOP calls pause and then K(0), and
 * ON_RESUME calls g only when playWhenReady is set. ON_DESTROY calls pause, K(0) and then a; all
 * other events are ignored.
 */
package app.banner2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerLifecycleObserver
    implements androidx.lifecycle.z_2
{

    public final ExoPlayer player;
    public final boolean playWhenReady;

    @Override
    public final void g(LifecycleOwner lifecycleowner, Lifecycle.Event event)
    {
        if (event == Lifecycle.Event.ON_STOP)
        {
            player.pause();
            player.K(0L);
        } else
        if (event == Lifecycle.Event.ON_RESUME && playWhenReady)
        {
            player.g();
        } else
        if (event == Lifecycle.Event.ON_DESTROY)
        {
            player.pause();
            player.K(0L);
            player.a();
        }
    }

    public PlayerLifecycleObserver(ExoPlayer exoplayer, boolean flag)
    {
        player = exoplayer;
        playWhenReady = flag;
    }
}
