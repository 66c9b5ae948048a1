/*
 * Defers BrazeContentCardsManager.a() until invoked, calling it afresh and returning its result
 * each time.
 */
package app.contentcards;

import com.braze.ui.contentcards.managers.BrazeContentCardsManager;

import kotlin.jvm.functions.Function0;

public final class ContentCardsSupplier implements Function0 {

    @Override
    public final Object invoke() {
        return BrazeContentCardsManager.a();
    }
}
