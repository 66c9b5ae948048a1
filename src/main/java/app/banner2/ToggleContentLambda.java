/*
 * Compose content wrapper that renders PromoComposablesKt.BackgroundVideo with the stored url, the
 * playWhenReady and muted flags and the modifier; all four are fixed at construction, so other
 * values need a new instance.
 */
package app.banner2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ToggleContentLambda
    implements Function2
{

    public final String url;
    public final boolean playWhenReady;
    public final boolean muted;
    public final l_2 modifier;

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        q_2 composer = (q_2)obj;
        int i = l1_2.a(1);
        PromoComposablesKt.BackgroundVideo(url, playWhenReady, muted, modifier, composer, i);
        return Unit.INSTANCE;
    }

    public ToggleContentLambda(String s, boolean flag, boolean flag1, l_2 modifier, int i)
    {
        url = s;
        playWhenReady = flag;
        muted = flag1;
        this.modifier = modifier;
    }
}
