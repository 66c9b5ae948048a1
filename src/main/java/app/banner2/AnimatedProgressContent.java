/*
 * Compose content that draws TopInfoBanner from the controller's observable states: draggingState
 * supplies the banner state, while offsetState and velocityState supply the two floats. Nothing is
 * drawn while the dragging state's value is null.
 */
package app.banner2;

import h0.d2_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import M2.b_2;

public final class AnimatedProgressContent
    implements Function2
{

    public final BannerSliderController owner;

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        q_2 composer = (q_2)obj;
        int i = ((Integer)obj1).intValue();
        // Same low-bit test as AddressSearchContentLambda; when q returns false, only F runs and
        // nothing is drawn.
        if (composer.q(i & 1, (i & 3) != 2))
        {
            TopInfoBannerState state = (TopInfoBannerState)b_2.a(owner.draggingState, composer, 0).getValue();
            if (state != null)
            {
                // Offset and velocity are read only after the null check, so they are not read at
                // all while no banner state exists.
                d2_2 offset = b_2.a(owner.offsetState, composer, 0);
                d2_2 velocity = b_2.a(owner.velocityState, composer, 0);
                TopInfoBannerKt.TopInfoBanner(state, ((Number)offset.getValue()).floatValue(), null, ((Number)velocity.getValue()).floatValue(), composer, 0);
            }
        } else
        {
            composer.F();
        }
        return Unit.INSTANCE;
    }

    public AnimatedProgressContent(BannerSliderController owner)
    {
        this.owner = owner;
    }
}
