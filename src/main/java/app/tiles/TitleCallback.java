/*
 * Reads the deeplink from titleHolder each time it runs, not at construction, and passes that
 * String straight to onTitle before returning Unit.
 */
package app.tiles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TitleCallback implements Function0 {
    public final HeroTileState titleHolder;
    public final Function1 onTitle;

    public TitleCallback(Function1 onTitle, HeroTileState titleHolder) {
        this.onTitle = onTitle;
        this.titleHolder = titleHolder;
    }

    @Override
    public final Object invoke() {
        String deeplink = titleHolder.getDeeplink();
        onTitle.invoke(deeplink);
        return Unit.INSTANCE;
    }
}
