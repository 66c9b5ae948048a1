/*
 * Compose content wrapper that draws BannerSectionsKt.ShimmerCard with the stored modifier, the
 * composer taken from the first argument and the value of l1_2.a(1).
 */
package app.banner2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ThemedContentLambda4
    implements Function2
{

    public final l_2 modifier;

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        q_2 composer = (q_2)obj;
        int i = l1_2.a(1);
        BannerSectionsKt.ShimmerCard(modifier, composer, i);
        return Unit.INSTANCE;
    }

    public ThemedContentLambda4(l_2 modifier, int i)
    {
        this.modifier = modifier;
    }
}
