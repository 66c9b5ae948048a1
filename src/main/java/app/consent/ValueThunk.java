/*
 * Zero-argument callback chosen by kind. Kind 0 sends PrivacyEvent.AllowSelectedClicked to a
 * Function1 source and returns Unit; any other kind treats source as PagingItems and returns the
 * result of InboxPagingItemsReducerKt.a on it.
 */
package app.consent;

import io.intercom.android.sdk.m5.inbox.reducers.InboxPagingItemsReducerKt;

import paging.PagingItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueThunk implements Function0 {
    public final int kind;
    public final Object source;

    /**
     * source must fit kind, or the cast in invoke throws ClassCastException.
     */
    public ValueThunk(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((Function1) source).invoke(PrivacyEvent.AllowSelectedClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                PagingItems pagingItems = (PagingItems) source;
                return InboxPagingItemsReducerKt.a(pagingItems);
            }
        }
    }
}
