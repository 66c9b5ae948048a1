/*
 * Compose content wrapper that draws TopInfoBanner with a state, offset, modifier and velocity
 * fixed at construction, unlike AnimatedProgressContent, which reads them from observable states
 * on each composition.
 */
package app.banner2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ProgressContentLambda
    implements Function2
{

    public final TopInfoBannerState state;
    public final float offset;
    public final l_2 modifier;
    public final float velocity;

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        q_2 composer = (q_2)obj;
        int i = l1_2.a(1);
        TopInfoBannerKt.TopInfoBanner(state, offset, modifier, velocity, composer, i);
        return Unit.INSTANCE;
    }

    public ProgressContentLambda(TopInfoBannerState topinfobannerstate, float f, l_2 modifier, float f1, int i)
    {
        state = topinfobannerstate;
        offset = f;
        this.modifier = modifier;
        velocity = f1;
    }
}
