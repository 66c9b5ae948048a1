/*
 * Packs three no-argument actions into one type, chosen by kind, and the payload's type must match
 * the kind or the cast in invoke throws ClassCastException. Kind 0 sends a DeletePreferencesClick
 * event to a callback, kind 1 forwards OnDebugItemClicked to an AccountViewModel, and any other
 * kind passes a Context to BrowseAllHelpTopicsComponentKt.c.
 */
package app.accountdetails;

import account.ui.AccountViewModel;
import account.ui.OnDebugItemClicked;

import android.content.Context;

import com.melvotec.consumer.feature.accountdetails.AccountDetailsEvent;

import io.intercom.android.sdk.m5.helpcenter.ui.components.BrowseAllHelpTopicsComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredActionTask implements Function0 {

    public final int kind;

    public final Object payload;

    public DeferredActionTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                final Function1 callback = (Function1) payload;
                final Object event = AccountDetailsEvent.DeletePreferencesClick.INSTANCE;
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 1: {
                final AccountViewModel viewModel = (AccountViewModel) payload;
                final OnDebugItemClicked update = OnDebugItemClicked.instance;
                viewModel.onEvent(update);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 and 1 lands here, and this is the only branch whose result
            // is not Unit.
            default: {
                final Context context = (Context) payload;
                final Object result = BrowseAllHelpTopicsComponentKt.c(context);
                return result;
            }
        }
    }

}
