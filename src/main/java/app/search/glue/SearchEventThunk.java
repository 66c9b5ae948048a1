/*
 * Two search actions share one Function0, picked by kind. Kind 0 turns a RecentSearchesItem source
 * into a recent-search click event that carries its query and index. Any other kind passes the
 * BadgeState source to the callback unchanged.
 */
package app.search.glue;

import app.badge.BadgeState;
import app.layout.ButtonStyleHost;

import com.melvotec.consumer.feature.search.SearchEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchEventThunk implements Function0 {

    public final Function1 callback;
    public final int kind;
    public final Object source;

    public SearchEventThunk(Function1 callback, int kind, Object source) {
        this.kind = kind;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public Object invoke() {
        // The source's runtime type must match kind, with a RecentSearchesItem for kind 0 and a
        // BadgeState for any other kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                ButtonStyleHost cta = (ButtonStyleHost) source;
                RecentSearchesItem item = (RecentSearchesItem) cta;
                SearchEvent event = new SearchEvent.OnRecentSearchClicked(item.query, item.index);
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            default: {
                BadgeState snapshot = (BadgeState) source;
                callback.invoke(snapshot);
                return Unit.INSTANCE;
            }
        }
    }
}
