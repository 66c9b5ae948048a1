/*
 * Turns an app bar's vertical offset into a ratio of its total scroll range and stores it in the
 * controller's velocityState.
 */
package app.banner2;

import Yt.w0_2;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener
    implements AppBarLayout.g_2
{

    public final BannerSliderController owner;

    @Override
    public final void a(AppBarLayout appbarlayout, int i)
    {
        int j = appbarlayout.getTotalScrollRange();
        w0_2 state = owner.velocityState;
        float f;
        // Example: offset -150 with range 300 gives 150 / 300 = 0.5, which is passed to a_2.b with
        // bounds 0 and 1; a range of 0 gives 0 without dividing.
        if (j > 0)
        {
            f = -i;
            f = kotlin.ranges.a_2.b(f / (float)j, 0.0F, 1.0F);
        } else
        {
            f = 0.0F;
        }
        state.i(null, Float.valueOf(f));
    }

    public AppBarOffsetListener(BannerSliderController owner)
    {
        this.owner = owner;
    }
}
