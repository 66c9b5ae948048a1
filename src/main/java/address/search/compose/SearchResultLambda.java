/*
 * Calls AddressSearchScreenKt.addressResult again with the stored title, subtitle, modifier, icon
 * resource and click callback. It passes l1_2.a(1) as the change flags and the stored defaults
 * value unchanged.
 */
package address.search.compose;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchResultLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final v0.l_2 modifier;
    public final Integer iconRes;
    public final Function0 onClick;
    /**
     * Forwarded as the last argument of addressResult exactly as it was given to the constructor,
     * and never merged with the flags.
     */
    public final int defaults;

    public SearchResultLambda(String title, String subtitle, v0.l_2 modifier, Integer iconRes, Function0 onClick, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        int changedFlags = l1_2.a(1);
        AddressSearchScreenKt.addressResult(this.title, this.subtitle, this.modifier, this.iconRes, this.onClick, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
