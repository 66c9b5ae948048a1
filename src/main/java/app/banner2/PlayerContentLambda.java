/*
 * Compose content wrapper that calls PromoComposablesKt.BannerSlider with the stored scroll
 * listener, content function, slider state, item-content function and modifier, followed by the
 * composer and the value of l1_2.a(1).
 */
package app.banner2;

import app.banner2.BannerSliderState;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import v0.l_2;

public final class PlayerContentLambda
    implements Function2
{

    public final ScrollDirectionListener listener;
    public final Function2 content;
    public final BannerSliderState state;
    public final Function3 itemContent;
    public final l_2 modifier;

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        q_2 composer = (q_2)obj;
        int i = l1_2.a(1);
        PromoComposablesKt.BannerSlider(listener, content, state, itemContent, modifier, composer, i);
        return Unit.INSTANCE;
    }

    /**
     * All five stored arguments are kept as given and forwarded on every invoke in this same
     * order; the constructor's int is not kept.
     */
    public PlayerContentLambda(ScrollDirectionListener scrolldirectionlistener, Function2 function2, BannerSliderState bannersliderstate, Function3 function3, l_2 modifier, int i)
    {
        listener = scrolldirectionlistener;
        content = function2;
        state = bannersliderstate;
        itemContent = function3;
        this.modifier = modifier;
    }
}
